/*
 * Supplies a RateComponent built by the module's rateComponent method from the application id
 * string. get() resolves that id on each call, and the static rateComponent helper invokes the
 * module, turning a null result into a NullPointerException.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.service.api.RateComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_RateComponentFactory implements Factory<RateComponent> {
  private final AndroidCommonMainModule module;

  private final Provider<String> applicationIdProvider;

  public AndroidCommonMainModule_RateComponentFactory(AndroidCommonMainModule module,
      Provider<String> applicationIdProvider) {
    this.module = module;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public RateComponent get() {
    // The id is read eagerly here, so the module receives the resolved value, not a provider it
    // could re-query later.
    return rateComponent(module, applicationIdProvider.get());
  }

  public static AndroidCommonMainModule_RateComponentFactory create(AndroidCommonMainModule module,
      Provider<String> applicationIdProvider) {
    return new AndroidCommonMainModule_RateComponentFactory(module, applicationIdProvider);
  }

  public static RateComponent rateComponent(AndroidCommonMainModule instance,
      String applicationId) {
    return Preconditions.checkNotNullFromProvides(instance.rateComponent(applicationId));
  }
}
