/*
 * Supplies an AppStoreRateScreenFactory by gathering nine dependencies and passing them to
 * AppsCommonApplicationModule.appStoreRateScreenFactory. The inputs include an AdultsMenuFactory,
 * a String store name and a Boolean flag for the adults menu, the same result types produced by
 * the adults-menu and store-name factories in this package. Each get call resolves all nine
 * providers in field order. The static helper then calls the module method and rejects a null
 * screen factory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory implements Factory<AppStoreRateScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Declared as Provider<Boolean> because a provider cannot hold a primitive; the static helper
   * takes a primitive boolean, so a null from this provider throws a NullPointerException during
   * unboxing, before the module method runs.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<RateComponent> rateComponentProvider;

  /**
   * Same type as the value AppsCommonApplicationModule_AppStoreNameFactory returns; a plain String
   * is matched only by position, so it must be the eighth Provider argument after the module.
   */
  private final Provider<String> appStoreNameProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  /**
   * Stores references only; none of the nine providers is called, so construction does no work on
   * the graph.
   */
  public AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider, Provider<LabelFactory> labelFactoryProvider,
      Provider<RateComponent> rateComponentProvider, Provider<String> appStoreNameProvider,
      Provider<ParentalGate> parentalGateProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.labelFactoryProvider = labelFactoryProvider;
    this.rateComponentProvider = rateComponentProvider;
    this.appStoreNameProvider = appStoreNameProvider;
    this.parentalGateProvider = parentalGateProvider;
  }

  @Override
  public AppStoreRateScreenFactory get() {
    // Arguments are evaluated left to right, so the screen configuration and language repository
    // are already resolved when the Boolean from mustShowAdultsMenuProvider is unboxed; a failure
    // there skips the remaining six providers.
    return appStoreRateScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), buttonFactoryProvider.get(), labelFactoryProvider.get(), rateComponentProvider.get(), appStoreNameProvider.get(), parentalGateProvider.get());
  }

  public static AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider, Provider<LabelFactory> labelFactoryProvider,
      Provider<RateComponent> rateComponentProvider, Provider<String> appStoreNameProvider,
      Provider<ParentalGate> parentalGateProvider) {
    return new AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, buttonFactoryProvider, labelFactoryProvider, rateComponentProvider, appStoreNameProvider, parentalGateProvider);
  }

  public static AppStoreRateScreenFactory appStoreRateScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
      AdultsMenuFactory adultsMenuFactory, ButtonFactory buttonFactory, LabelFactory labelFactory,
      RateComponent rateComponent, String appStoreName, ParentalGate parentalGate) {
    // A null screen factory from the module method becomes a NullPointerException here, so callers
    // of get never receive null.
    return Preconditions.checkNotNullFromProvides(instance.appStoreRateScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, buttonFactory, labelFactory, rateComponent, appStoreName, parentalGate));
  }
}
