/*
 * Supplies the libGDX AssetManager by passing the Application to StartupModule.assetManager. The
 * Application is kept behind a provider, so it is fetched only when an AssetManager is requested.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_AssetManagerFactory implements Factory<AssetManager> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_AssetManagerFactory(
      StartupModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetManager get() {
    // Nothing here caches the result: every get calls assetManager again, so sharing one manager
    // depends on the module or on scoping outside this class. A null manager throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.assetManager(applicationProvider.get()));
  }

  public static StartupModule_AssetManagerFactory create(
      StartupModule module, Provider<Application> applicationProvider) {
    return new StartupModule_AssetManagerFactory(module, applicationProvider);
  }

  /** Proxies {@link StartupModule#assetManager}. */
  public static AssetManager assetManager(StartupModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.assetManager(application));
  }
}
