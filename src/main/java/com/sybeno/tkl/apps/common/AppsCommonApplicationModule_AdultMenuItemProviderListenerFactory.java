/*
 * Builds an AdultMenuItemProviderListener by delegating to
 * AppsCommonApplicationModule.adultMenuItemProviderListener with ten dependencies. The constructor
 * and create only store the module and ten Provider references, and nothing is resolved until get
 * is called. Each get call asks every provider for a value, in declaration order, then hands them
 * to the static helper, which invokes the module method and rejects a null result. The stored
 * providers are the only state kept between calls, so whether the listener is new or reused on
 * each call depends on the module method and on the providers given.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.activation.ActiveCodeFlow;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListener;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is a javax.inject Provider, so an instance can be passed
 * anywhere a Provider<AdultMenuItemProviderListener> is expected.
 */
public final class AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory implements Factory<AdultMenuItemProviderListener> {
  /**
   * Held so get can call the instance method adultMenuItemProviderListener; the constructor does
   * not check it, so a null module fails only when get runs.
   */
  private final AppsCommonApplicationModule module;

  /**
   * The ten provider fields follow the parameter order of the module method, and get passes their
   * values positionally in that same order.
   */
  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider;

  private final Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider;

  private final Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider;

  private final Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider;

  private final Provider<ChooseLanguagesUiFlow> chooseLanguagesUiFlowProvider;

  private final Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider;

  private final Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider;

  private final Provider<ActiveCodeFlow> activeCodeFlowProvider;

  /**
   * Only assigns fields and calls no provider, so building the factory has no side effects on the
   * dependency graph.
   */
  public AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory(
      AppsCommonApplicationModule module,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider,
      Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider,
      Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
      Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider,
      Provider<ChooseLanguagesUiFlow> chooseLanguagesUiFlowProvider,
      Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<ActiveCodeFlow> activeCodeFlowProvider) {
    this.module = module;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.inviteFriendsScreenFactoryProvider = inviteFriendsScreenFactoryProvider;
    this.notificationsToggleScreenFactoryProvider = notificationsToggleScreenFactoryProvider;
    this.appStoreRateScreenFactoryProvider = appStoreRateScreenFactoryProvider;
    this.variousParentContentsScreenFactoryProvider = variousParentContentsScreenFactoryProvider;
    this.chooseLanguagesUiFlowProvider = chooseLanguagesUiFlowProvider;
    this.testResultsScreenFactoryProvider = testResultsScreenFactoryProvider;
    this.subscribeAllOffersScreenFactoryProvider = subscribeAllOffersScreenFactoryProvider;
    this.activeCodeFlowProvider = activeCodeFlowProvider;
  }

  @Override
  public AdultMenuItemProviderListener get() {
    // Java evaluates arguments left to right, so categorySelectionUiFlowProvider.get() runs first
    // and activeCodeFlowProvider.get() last; if one provider throws, the later ones are not
    // queried and the module method is not called.
    return adultMenuItemProviderListener(module, categorySelectionUiFlowProvider.get(), screenDisplayProvider.get(), inviteFriendsScreenFactoryProvider.get(), notificationsToggleScreenFactoryProvider.get(), appStoreRateScreenFactoryProvider.get(), variousParentContentsScreenFactoryProvider.get(), chooseLanguagesUiFlowProvider.get(), testResultsScreenFactoryProvider.get(), subscribeAllOffersScreenFactoryProvider.get(), activeCodeFlowProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven arguments in the same order;
   * each call returns a new factory.
   */
  public static AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory create(
      AppsCommonApplicationModule module,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider,
      Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider,
      Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
      Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider,
      Provider<ChooseLanguagesUiFlow> chooseLanguagesUiFlowProvider,
      Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<ActiveCodeFlow> activeCodeFlowProvider) {
    return new AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory(module, categorySelectionUiFlowProvider, screenDisplayProvider, inviteFriendsScreenFactoryProvider, notificationsToggleScreenFactoryProvider, appStoreRateScreenFactoryProvider, variousParentContentsScreenFactoryProvider, chooseLanguagesUiFlowProvider, testResultsScreenFactoryProvider, subscribeAllOffersScreenFactoryProvider, activeCodeFlowProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the listener without a factory
   * instance; the module's result is returned unchanged unless it is null.
   */
  public static AdultMenuItemProviderListener adultMenuItemProviderListener(AppsCommonApplicationModule instance,
      CategorySelectionUiFlow categorySelectionUiFlow, ScreenDisplay screenDisplay,
      InviteFriendsScreenFactory inviteFriendsScreenFactory,
      NotificationsToggleScreenFactory notificationsToggleScreenFactory,
      AppStoreRateScreenFactory appStoreRateScreenFactory,
      VariousParentContentsScreenFactory variousParentContentsScreenFactory,
      ChooseLanguagesUiFlow chooseLanguagesUiFlow, TestResultsScreenFactory testResultsScreenFactory,
      SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory, ActiveCodeFlow activeCodeFlow) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null listener never reaches callers of get.
    return Preconditions.checkNotNullFromProvides(instance.adultMenuItemProviderListener(categorySelectionUiFlow, screenDisplay, inviteFriendsScreenFactory, notificationsToggleScreenFactory, appStoreRateScreenFactory, variousParentContentsScreenFactory, chooseLanguagesUiFlow, testResultsScreenFactory, subscribeAllOffersScreenFactory, activeCodeFlow));
  }
}
