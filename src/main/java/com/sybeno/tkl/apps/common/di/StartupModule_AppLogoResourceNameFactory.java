/*
 * Exposes the logo resource name String from StartupModule.appLogoResourceName; it has no
 * dependencies, so get only calls the module, and in both get and the static proxy
 * checkNotNullFromProvides turns a null name into a NullPointerException.
 */
package com.sybeno.tkl.apps.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_AppLogoResourceNameFactory implements Factory<String> {
  private final StartupModule module;

  public StartupModule_AppLogoResourceNameFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNullFromProvides(module.appLogoResourceName());
  }

  public static StartupModule_AppLogoResourceNameFactory create(StartupModule module) {
    return new StartupModule_AppLogoResourceNameFactory(module);
  }

  /** Proxies {@link StartupModule#appLogoResourceName}. */
  public static String appLogoResourceName(StartupModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.appLogoResourceName());
  }
}
