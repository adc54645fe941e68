/*
 * Supplies libGDX's Files service by passing the Application from its provider to
 * StartupModule.files. The static files helper makes the same call for a caller that already holds
 * an Application.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_FilesFactory implements Factory<Files> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_FilesFactory(StartupModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Files get() {
    return files(module, applicationProvider.get());
  }

  public static StartupModule_FilesFactory create(StartupModule module,
      Provider<Application> applicationProvider) {
    return new StartupModule_FilesFactory(module, applicationProvider);
  }

  public static Files files(StartupModule instance, Application application) {
    // A null Files from the module throws NullPointerException here instead of surfacing later
    // during a file lookup.
    return Preconditions.checkNotNullFromProvides(instance.files(application));
  }
}
