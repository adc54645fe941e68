/*
 * Supplies the PurchaseAndRestoreControllerFactory by delegating to the module with three resolved
 * dependencies: a ParentalGate, a PaymentManager and a CanMakePayments value. get() resolves the
 * providers in declaration order and passes them through the static helper, which rejects a null
 * from the module. No instance is kept, so each call builds afresh at this level.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory implements Factory<PurchaseAndRestoreControllerFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ParentalGate> parentalGateProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<CanMakePayments> canMakePaymentsProvider;

  public AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory(
      AppsCommonApplicationModule module, Provider<ParentalGate> parentalGateProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CanMakePayments> canMakePaymentsProvider) {
    this.module = module;
    this.parentalGateProvider = parentalGateProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.canMakePaymentsProvider = canMakePaymentsProvider;
  }

  @Override
  public PurchaseAndRestoreControllerFactory get() {
    // Arguments are evaluated left to right, so the parental gate is produced before the payment
    // manager and the payment capability. An exception from an earlier provider stops the later
    // ones from being called.
    return purchaseAndRestoreControllerFactory(module, parentalGateProvider.get(), paymentManagerProvider.get(), canMakePaymentsProvider.get());
  }

  public static AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ParentalGate> parentalGateProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CanMakePayments> canMakePaymentsProvider) {
    return new AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory(module, parentalGateProvider, paymentManagerProvider, canMakePaymentsProvider);
  }

  /**
   * Static so it can be called with ready-made arguments; its parameter order mirrors the module
   * method.
   */
  public static PurchaseAndRestoreControllerFactory purchaseAndRestoreControllerFactory(
      AppsCommonApplicationModule instance, ParentalGate parentalGate,
      PaymentManager paymentManager, CanMakePayments canMakePayments) {
    return Preconditions.checkNotNullFromProvides(instance.purchaseAndRestoreControllerFactory(parentalGate, paymentManager, canMakePayments));
  }
}
