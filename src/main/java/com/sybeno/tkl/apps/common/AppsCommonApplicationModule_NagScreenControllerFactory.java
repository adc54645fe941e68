/*
 * Supplies a NagScreenController that AppsCommonApplicationModule builds from a payment manager, a
 * screen display and two screen factories, one for subscription offers and one for the upgrade
 * nag. The constructor and create only capture the module and the four providers. Each get
 * resolves the four dependencies in argument order and passes them through the static
 * nagScreenController helper, which rejects a null result from the module.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.ui.finish.nag.NagScreenController;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_NagScreenControllerFactory implements Factory<NagScreenController> {
  private final AppsCommonApplicationModule module;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<ScreenDisplay> displayProvider;

  private final Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider;

  private final Provider<UpgradeToProNagScreenFactory> upgradeToProNagScreenFactoryProvider;

  public AppsCommonApplicationModule_NagScreenControllerFactory(
      AppsCommonApplicationModule module, Provider<PaymentManager> paymentManagerProvider,
      Provider<ScreenDisplay> displayProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<UpgradeToProNagScreenFactory> upgradeToProNagScreenFactoryProvider) {
    this.module = module;
    this.paymentManagerProvider = paymentManagerProvider;
    this.displayProvider = displayProvider;
    this.subscribeAllOffersScreenFactoryProvider = subscribeAllOffersScreenFactoryProvider;
    this.upgradeToProNagScreenFactoryProvider = upgradeToProNagScreenFactoryProvider;
  }

  @Override
  public NagScreenController get() {
    // All four providers are resolved on each call before the module runs; the module receives
    // plain objects, so it cannot defer any of these lookups.
    return nagScreenController(module, paymentManagerProvider.get(), displayProvider.get(), subscribeAllOffersScreenFactoryProvider.get(), upgradeToProNagScreenFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_NagScreenControllerFactory create(
      AppsCommonApplicationModule module, Provider<PaymentManager> paymentManagerProvider,
      Provider<ScreenDisplay> displayProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<UpgradeToProNagScreenFactory> upgradeToProNagScreenFactoryProvider) {
    return new AppsCommonApplicationModule_NagScreenControllerFactory(module, paymentManagerProvider, displayProvider, subscribeAllOffersScreenFactoryProvider, upgradeToProNagScreenFactoryProvider);
  }

  /**
   * Being static, this lets code that already holds the four dependencies build the controller
   * through the same null check without creating a factory instance.
   */
  public static NagScreenController nagScreenController(AppsCommonApplicationModule instance,
      PaymentManager paymentManager, ScreenDisplay display,
      SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory,
      UpgradeToProNagScreenFactory upgradeToProNagScreenFactory) {
    // A null returned by the module's nagScreenController method becomes a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(instance.nagScreenController(paymentManager, display, subscribeAllOffersScreenFactory, upgradeToProNagScreenFactory));
  }
}
