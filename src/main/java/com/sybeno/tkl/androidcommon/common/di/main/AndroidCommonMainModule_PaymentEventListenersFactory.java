/*
 * Builds the collection of PaymentEventListener objects for the graph by resolving a
 * TrackingService and a FacebookPurchaseReportingEventListener and passing both to the module's
 * paymentEventListeners method. get() resolves the two providers in argument order and delegates
 * to the static paymentEventListeners helper, which calls the module and refuses a null
 * collection. No collection is cached here; each get() asks the module for a new one.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.androidcommon.connected.social.FacebookPurchaseReportingEventListener;
import com.sybeno.tkl.service.api.iap.PaymentEventListener;
import com.sybeno.tkl.service.api.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Collection;

import javax.inject.Provider;

public final class AndroidCommonMainModule_PaymentEventListenersFactory implements Factory<Collection<PaymentEventListener>> {
  private final AndroidCommonMainModule module;

  private final Provider<TrackingService> trackingServiceProvider;

  /**
   * Supplies the concrete listener type; whether it ends up in the returned collection is decided
   * by the module method, not here.
   */
  private final Provider<FacebookPurchaseReportingEventListener> facebookPurchaseReportingEventListenerProvider;

  public AndroidCommonMainModule_PaymentEventListenersFactory(AndroidCommonMainModule module,
      Provider<TrackingService> trackingServiceProvider,
      Provider<FacebookPurchaseReportingEventListener> facebookPurchaseReportingEventListenerProvider) {
    this.module = module;
    this.trackingServiceProvider = trackingServiceProvider;
    this.facebookPurchaseReportingEventListenerProvider = facebookPurchaseReportingEventListenerProvider;
  }

  @Override
  public Collection<PaymentEventListener> get() {
    // The tracking service is resolved before the listener, following Java's left-to-right
    // argument evaluation.
    return paymentEventListeners(module, trackingServiceProvider.get(), facebookPurchaseReportingEventListenerProvider.get());
  }

  public static AndroidCommonMainModule_PaymentEventListenersFactory create(
      AndroidCommonMainModule module, Provider<TrackingService> trackingServiceProvider,
      Provider<FacebookPurchaseReportingEventListener> facebookPurchaseReportingEventListenerProvider) {
    return new AndroidCommonMainModule_PaymentEventListenersFactory(module, trackingServiceProvider, facebookPurchaseReportingEventListenerProvider);
  }

  public static Collection<PaymentEventListener> paymentEventListeners(
      AndroidCommonMainModule instance, TrackingService trackingService,
      FacebookPurchaseReportingEventListener facebookPurchaseReportingEventListener) {
    // Only null is rejected, with NullPointerException; an empty collection passes through
    // unchanged.
    return Preconditions.checkNotNullFromProvides(instance.paymentEventListeners(trackingService, facebookPurchaseReportingEventListener));
  }
}
