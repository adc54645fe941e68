/*
 * Supplies a String, the app identity, by passing the libGDX Application to
 * StartupModule.appIdentity; get fetches the Application from its provider on every call, while
 * the static proxy takes it as an argument.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_AppIdentityFactory implements Factory<String> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_AppIdentityFactory(
      StartupModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    // The Application is fetched before the module runs, so a failure in its provider surfaces
    // here before appIdentity is called; a null identity throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.appIdentity(applicationProvider.get()));
  }

  public static StartupModule_AppIdentityFactory create(
      StartupModule module, Provider<Application> applicationProvider) {
    return new StartupModule_AppIdentityFactory(module, applicationProvider);
  }

  /** Proxies {@link StartupModule#appIdentity}. */
  public static String appIdentity(StartupModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.appIdentity(application));
  }
}
