/*
 * Produces the SubscriptionType binding from a PaymentManager and a CodeActivationManager by
 * calling AppsCommonApplicationModule.subscriptionType. Both managers are resolved on every get()
 * call, so the module receives whatever the graph currently provides for them. The returned value
 * is null-checked before it reaches callers.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.subs.SubscriptionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SubscriptionTypeFactory implements Factory<SubscriptionType> {
  private final AppsCommonApplicationModule module;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<CodeActivationManager> codeActivationManagerProvider;

  public AppsCommonApplicationModule_SubscriptionTypeFactory(AppsCommonApplicationModule module,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<CodeActivationManager> codeActivationManagerProvider) {
    this.module = module;
    this.paymentManagerProvider = paymentManagerProvider;
    this.codeActivationManagerProvider = codeActivationManagerProvider;
  }

  @Override
  public SubscriptionType get() {
    // The payment manager is resolved before the activation manager, matching the module method's
    // parameter order; if the first throws, the second is never resolved.
    return subscriptionType(module, paymentManagerProvider.get(), codeActivationManagerProvider.get());
  }

  public static AppsCommonApplicationModule_SubscriptionTypeFactory create(
      AppsCommonApplicationModule module, Provider<PaymentManager> paymentManagerProvider,
      Provider<CodeActivationManager> codeActivationManagerProvider) {
    return new AppsCommonApplicationModule_SubscriptionTypeFactory(module, paymentManagerProvider, codeActivationManagerProvider);
  }

  public static SubscriptionType subscriptionType(AppsCommonApplicationModule instance,
      PaymentManager paymentManager, CodeActivationManager codeActivationManager) {
    // Throws NullPointerException if the module returns null, so callers of get() can rely on a
    // non-null SubscriptionType.
    return Preconditions.checkNotNullFromProvides(instance.subscriptionType(paymentManager, codeActivationManager));
  }
}
