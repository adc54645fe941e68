/*
 * Exposes the String from AppParametersModule.applicationId as an injectable value; the module
 * method takes no arguments, so get only calls it on the stored module, and
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package com.sybeno.tkl.apps.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppParametersModule_ApplicationIdFactory implements Factory<String> {
  private final AppParametersModule module;

  public AppParametersModule_ApplicationIdFactory(AppParametersModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(module.applicationId());
  }

  public static AppParametersModule_ApplicationIdFactory create(AppParametersModule module) {
    return new AppParametersModule_ApplicationIdFactory(module);
  }

  /** Proxies {@link AppParametersModule#applicationId}. */
  public static String applicationId(AppParametersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.applicationId());
  }
}
