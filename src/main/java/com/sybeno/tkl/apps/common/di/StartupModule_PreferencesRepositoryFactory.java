/*
 * Wraps the libGDX Preferences in a PreferencesRepository through
 * StartupModule.preferencesRepository. get() resolves Preferences from its provider, forwards to
 * the static method and returns the module's result after a null check that throws
 * NullPointerException.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.api.PreferencesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_PreferencesRepositoryFactory implements Factory<PreferencesRepository> {
  private final StartupModule module;

  /**
   * Carries the same Preferences type the MutableNativeLanguageRepositoryImpl factory consumes;
   * whether both receive one instance depends on how that provider is bound.
   */
  private final Provider<Preferences> preferencesProvider;

  public StartupModule_PreferencesRepositoryFactory(StartupModule module,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PreferencesRepository get() {
    return preferencesRepository(module, preferencesProvider.get());
  }

  public static StartupModule_PreferencesRepositoryFactory create(StartupModule module,
      Provider<Preferences> preferencesProvider) {
    return new StartupModule_PreferencesRepositoryFactory(module, preferencesProvider);
  }

  public static PreferencesRepository preferencesRepository(StartupModule module,
      Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.preferencesRepository(preferences));
  }
}
