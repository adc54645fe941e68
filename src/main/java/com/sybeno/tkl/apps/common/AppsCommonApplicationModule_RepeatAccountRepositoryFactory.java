/*
 * Supplies a RepeatCountRepository by resolving the Preferences provider on each get() and passing
 * the value to the module's repeatAccountRepository method. The result is checked so that it is
 * never null.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_RepeatAccountRepositoryFactory
  implements Factory<RepeatCountRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  public AppsCommonApplicationModule_RepeatAccountRepositoryFactory(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RepeatCountRepository get() {
    // No result is cached, so each call runs the module method again with a freshly obtained
    // Preferences value.
    return repeatAccountRepository(module, preferencesProvider.get());
  }

  public static AppsCommonApplicationModule_RepeatAccountRepositoryFactory create(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new AppsCommonApplicationModule_RepeatAccountRepositoryFactory(
        module, preferencesProvider);
  }

  public static RepeatCountRepository repeatAccountRepository(
      AppsCommonApplicationModule instance, Preferences preferences) {
    // A null return from the module method raises NullPointerException here instead of being
    // handed back to the caller.
    return Preconditions.checkNotNullFromProvides(instance.repeatAccountRepository(preferences));
  }
}
