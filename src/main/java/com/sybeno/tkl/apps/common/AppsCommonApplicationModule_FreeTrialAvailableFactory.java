/*
 * Supplies a FreeTrialAvailable by passing a PaymentManager to
 * AppsCommonApplicationModule.freeTrialAvailable. get() resolves the PaymentManager provider and
 * hands the result to the static helper, which calls the module and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.FreeTrialAvailable;
import com.sybeno.tkl.service.api.iap.PaymentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_FreeTrialAvailableFactory implements Factory<FreeTrialAvailable> {
  private final AppsCommonApplicationModule module;
  private final Provider<PaymentManager> paymentManagerProvider;

  public AppsCommonApplicationModule_FreeTrialAvailableFactory(AppsCommonApplicationModule module,
      Provider<PaymentManager> paymentManagerProvider) {
    this.module = module;
    this.paymentManagerProvider = paymentManagerProvider;
  }

  @Override
  public FreeTrialAvailable get() {
    // This factory stores no earlier result, so every call asks the PaymentManager provider again
    // and calls the module method anew.
    return freeTrialAvailable(module, paymentManagerProvider.get());
  }

  public static AppsCommonApplicationModule_FreeTrialAvailableFactory create(
      AppsCommonApplicationModule module, Provider<PaymentManager> paymentManagerProvider) {
    return new AppsCommonApplicationModule_FreeTrialAvailableFactory(module, paymentManagerProvider);
  }

  public static FreeTrialAvailable freeTrialAvailable(AppsCommonApplicationModule module,
      PaymentManager paymentManager) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null FreeTrialAvailable.
    return Preconditions.checkNotNullFromProvides(module.freeTrialAvailable(paymentManager));
  }
}
