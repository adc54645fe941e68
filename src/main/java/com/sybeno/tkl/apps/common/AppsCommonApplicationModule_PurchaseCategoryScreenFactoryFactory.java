/*
 * Assembles a SubscribeAllOffersScreenFactory from the module's purchaseCategoryScreenFactory
 * method, which takes eleven dependencies. Several of those inputs have the same types that
 * sibling factories in this package produce, such as PurchaseContentFactory,
 * PurchaseAndRestoreControllerFactory and ParentalGate. So, depending on how the providers are
 * wired, one get() can fan out into their own get() calls. The constructor only records providers;
 * get() resolves all eleven in a fixed order and passes them by position to the static helper.
 * That helper returns the module's result after a null check, and no instance is held between
 * calls.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Graphics;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The module method called is purchaseCategoryScreenFactory, but the value produced is typed as
 * SubscribeAllOffersScreenFactory, so search by that type to find where it is consumed.
 */
public final class AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory implements Factory<SubscribeAllOffersScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * This provider returns a boxed Boolean that is unboxed to a primitive in get(), so a null from
   * it fails with NullPointerException before the module is reached.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  /**
   * The libGDX Graphics interface is resolved through a provider here like every other dependency.
   */
  private final Provider<Graphics> graphicsProvider;

  private final Provider<ActivityIndicator> activityIndicatorProvider;

  private final Provider<CanMakePayments> canMakePaymentsProvider;

  private final Provider<PurchaseContentFactory> purchaseContentFactoryProvider;

  private final Provider<PurchaseAndRestoreControllerFactory> purchaseAndRestoreControllerFactoryProvider;

  private final Provider<AskForHelpPlayer> askForHelpPlayerProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  /**
   * Holds eleven providers plus the module and invokes none of them, so building this factory
   * creates no dependencies.
   */
  public AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<Graphics> graphicsProvider,
      Provider<ActivityIndicator> activityIndicatorProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<PurchaseContentFactory> purchaseContentFactoryProvider,
      Provider<PurchaseAndRestoreControllerFactory> purchaseAndRestoreControllerFactoryProvider,
      Provider<AskForHelpPlayer> askForHelpPlayerProvider,
      Provider<ParentalGate> parentalGateProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.graphicsProvider = graphicsProvider;
    this.activityIndicatorProvider = activityIndicatorProvider;
    this.canMakePaymentsProvider = canMakePaymentsProvider;
    this.purchaseContentFactoryProvider = purchaseContentFactoryProvider;
    this.purchaseAndRestoreControllerFactoryProvider = purchaseAndRestoreControllerFactoryProvider;
    this.askForHelpPlayerProvider = askForHelpPlayerProvider;
    this.parentalGateProvider = parentalGateProvider;
  }

  @Override
  public SubscribeAllOffersScreenFactory get() {
    // Arguments are evaluated left to right, so the screen configuration is obtained first and the
    // parental gate last. An exception from any provider aborts the remaining ones, and no factory
    // is built.
    return purchaseCategoryScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), graphicsProvider.get(), activityIndicatorProvider.get(), canMakePaymentsProvider.get(), purchaseContentFactoryProvider.get(), purchaseAndRestoreControllerFactoryProvider.get(), askForHelpPlayerProvider.get(), parentalGateProvider.get());
  }

  public static AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<Graphics> graphicsProvider,
      Provider<ActivityIndicator> activityIndicatorProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<PurchaseContentFactory> purchaseContentFactoryProvider,
      Provider<PurchaseAndRestoreControllerFactory> purchaseAndRestoreControllerFactoryProvider,
      Provider<AskForHelpPlayer> askForHelpPlayerProvider,
      Provider<ParentalGate> parentalGateProvider) {
    return new AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, graphicsProvider, activityIndicatorProvider, canMakePaymentsProvider, purchaseContentFactoryProvider, purchaseAndRestoreControllerFactoryProvider, askForHelpPlayerProvider, parentalGateProvider);
  }

  /**
   * The parameter list must stay in the module method's order. The adults-menu flag arrives as a
   * primitive boolean, while the payment capability is a separate CanMakePayments object.
   */
  public static SubscribeAllOffersScreenFactory purchaseCategoryScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
      AdultsMenuFactory adultsMenuFactory, Graphics graphics,
      ActivityIndicator activityIndicator, CanMakePayments canMakePayments,
      PurchaseContentFactory purchaseContentFactory,
      PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory,
      AskForHelpPlayer askForHelpPlayer, ParentalGate parentalGate) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseCategoryScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, graphics, activityIndicator, canMakePayments, purchaseContentFactory, purchaseAndRestoreControllerFactory, askForHelpPlayer, parentalGate));
  }
}
