/*
 * Supplies libGDX's Graphics service by passing the Application from its provider to
 * StartupModule.graphics. The static graphics helper runs the same call directly.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Graphics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_GraphicsFactory implements Factory<Graphics> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_GraphicsFactory(StartupModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Graphics get() {
    // The Application is fetched again on every get(), so this factory adds no caching of its own.
    return graphics(module, applicationProvider.get());
  }

  public static StartupModule_GraphicsFactory create(StartupModule module,
      Provider<Application> applicationProvider) {
    return new StartupModule_GraphicsFactory(module, applicationProvider);
  }

  public static Graphics graphics(StartupModule instance, Application application) {
    // The null check turns a missing Graphics from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.graphics(application));
  }
}
