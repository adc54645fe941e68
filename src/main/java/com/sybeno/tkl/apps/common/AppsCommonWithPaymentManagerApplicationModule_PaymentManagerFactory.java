/*
 * Builds the PaymentManager by passing nine dependencies to the module's paymentManager method in
 * one call: the purchase info repository, the auto-restore flag, the purchase manager
 * configurator, the network state registry, the libGDX Application, CanMakePayments, the payment
 * event listeners, the gdx-pay PurchaseManager and the code activation manager. On each call, get
 * resolves every provider in the order of the module's parameter list and rejects a null result.
 * The static create method and the static proxy are the other two entry points. The first wraps
 * providers for later use, and the second calls the module at once with values the caller already
 * holds.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.pay.PurchaseManager;
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.iap.PaymentEventListener;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.network.NetworkStateRegistry;
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository;
import com.sybeno.tkl.ui.di.CanMakePayments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory implements Factory<PaymentManager> {
  private final AppsCommonWithPaymentManagerApplicationModule module;

  private final Provider<InAppPurchaseInfoRepository> inAppPurchaseInfoStoreProvider;

  /**
   * Supplies the auto-restore flag as a boxed Boolean; the static proxy below takes a primitive
   * boolean, so a caller using the proxy must already hold a non-null value.
   */
  private final Provider<Boolean> mustAutoRestorePurchasesProvider;

  private final Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider;

  private final Provider<NetworkStateRegistry> networkStateRegistryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CanMakePayments> canMakePaymentsProvider;

  /**
   * Supplies all payment event listeners together as one collection, so the module receives them
   * as a single argument.
   */
  private final Provider<Collection<PaymentEventListener>> paymentEventListenersProvider;

  private final Provider<PurchaseManager> purchaseManagerProvider;

  private final Provider<CodeActivationManager> activationCodeManagerProvider;

  public AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory(
      AppsCommonWithPaymentManagerApplicationModule module,
      Provider<InAppPurchaseInfoRepository> inAppPurchaseInfoStoreProvider,
      Provider<Boolean> mustAutoRestorePurchasesProvider,
      Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider,
      Provider<NetworkStateRegistry> networkStateRegistryProvider,
      Provider<Application> applicationProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<Collection<PaymentEventListener>> paymentEventListenersProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<CodeActivationManager> activationCodeManagerProvider) {
    // The constructor only stores the providers and calls none of them, so no dependency is
    // created until get runs.
    this.module = module;
    this.inAppPurchaseInfoStoreProvider = inAppPurchaseInfoStoreProvider;
    this.mustAutoRestorePurchasesProvider = mustAutoRestorePurchasesProvider;
    this.purchaseManagerConfiguratorProvider = purchaseManagerConfiguratorProvider;
    this.networkStateRegistryProvider = networkStateRegistryProvider;
    this.applicationProvider = applicationProvider;
    this.canMakePaymentsProvider = canMakePaymentsProvider;
    this.paymentEventListenersProvider = paymentEventListenersProvider;
    this.purchaseManagerProvider = purchaseManagerProvider;
    this.activationCodeManagerProvider = activationCodeManagerProvider;
  }

  @Override
  public PaymentManager get() {
    // Providers are called left to right in the order listed, so the repository and the
    // configurator are obtained before the Application and the PurchaseManager; a null
    // PaymentManager from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.paymentManager(
            inAppPurchaseInfoStoreProvider.get(),
            mustAutoRestorePurchasesProvider.get(),
            purchaseManagerConfiguratorProvider.get(),
            networkStateRegistryProvider.get(),
            applicationProvider.get(),
            canMakePaymentsProvider.get(),
            paymentEventListenersProvider.get(),
            purchaseManagerProvider.get(),
            activationCodeManagerProvider.get()));
  }

  /**
   * Static equivalent of the constructor, used when wiring the graph; it performs no lookups.
   */
  public static AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory create(
      AppsCommonWithPaymentManagerApplicationModule module,
      Provider<InAppPurchaseInfoRepository> inAppPurchaseInfoStoreProvider,
      Provider<Boolean> mustAutoRestorePurchasesProvider,
      Provider<PurchaseManagerConfigurator> purchaseManagerConfiguratorProvider,
      Provider<NetworkStateRegistry> networkStateRegistryProvider,
      Provider<Application> applicationProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<Collection<PaymentEventListener>> paymentEventListenersProvider,
      Provider<PurchaseManager> purchaseManagerProvider,
      Provider<CodeActivationManager> activationCodeManagerProvider) {
    return new AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory(
        module,
        inAppPurchaseInfoStoreProvider,
        mustAutoRestorePurchasesProvider,
        purchaseManagerConfiguratorProvider,
        networkStateRegistryProvider,
        applicationProvider,
        canMakePaymentsProvider,
        paymentEventListenersProvider,
        purchaseManagerProvider,
        activationCodeManagerProvider);
  }

  /** Proxies {@link AppsCommonWithPaymentManagerApplicationModule#paymentManager}. */
  public static PaymentManager paymentManager(
      AppsCommonWithPaymentManagerApplicationModule instance,
      InAppPurchaseInfoRepository inAppPurchaseInfoStore,
      boolean mustAutoRestorePurchases,
      PurchaseManagerConfigurator purchaseManagerConfigurator,
      NetworkStateRegistry networkStateRegistry,
      Application application,
      CanMakePayments canMakePayments,
      Collection<PaymentEventListener> paymentEventListeners,
      PurchaseManager purchaseManager,
      CodeActivationManager activationCodeManager) {
    // Makes the same call with the same null check as get, but with arguments already resolved, so
    // no provider is consulted here.
    return Preconditions.checkNotNullFromProvides(
        instance.paymentManager(
            inAppPurchaseInfoStore,
            mustAutoRestorePurchases,
            purchaseManagerConfigurator,
            networkStateRegistry,
            application,
            canMakePayments,
            paymentEventListeners,
            purchaseManager,
            activationCodeManager));
  }
}
