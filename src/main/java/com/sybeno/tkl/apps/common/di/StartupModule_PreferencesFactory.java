/*
 * Obtains the libGDX Preferences by handing the Application to StartupModule.preferences, with a
 * null result turned into a NullPointerException. get() re-resolves the Application and repeats
 * the module call each time; this factory keeps no Preferences between calls.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_PreferencesFactory implements Factory<Preferences> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  public StartupModule_PreferencesFactory(StartupModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Preferences get() {
    return preferences(module, applicationProvider.get());
  }

  public static StartupModule_PreferencesFactory create(StartupModule module,
      Provider<Application> applicationProvider) {
    return new StartupModule_PreferencesFactory(module, applicationProvider);
  }

  public static Preferences preferences(StartupModule module, Application application) {
    // The module decides which preferences store is opened; this method only forwards and
    // null-checks.
    return Preconditions.checkNotNullFromProvides(module.preferences(application));
  }
}
