/*
 * Provides the TrackingService from AndroidStartupModule. The create method and the constructor
 * only keep the module, and the service is requested from it on each get(). A null service fails
 * with a NullPointerException rather than being injected.
 */
package com.sybeno.tkl.androidcommon.common.di.startup;

import com.sybeno.tkl.service.api.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidStartupModule_TrackingServiceFactory implements Factory<TrackingService> {
  private final AndroidStartupModule module;

  public AndroidStartupModule_TrackingServiceFactory(AndroidStartupModule module) {
    this.module = module;
  }

  @Override
  public TrackingService get() {
    return trackingService(module);
  }

  public static AndroidStartupModule_TrackingServiceFactory create(AndroidStartupModule module) {
    return new AndroidStartupModule_TrackingServiceFactory(module);
  }

  public static TrackingService trackingService(AndroidStartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.trackingService());
  }
}
