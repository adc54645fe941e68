/*
 * Supplies an UpdatableHolder<Long> that the module's
 * lastRateRequestAtResultsDismissalTimestampHolder method builds from Preferences. get() pulls the
 * Preferences from the stored provider and hands it, with the module, to the static helper, which
 * throws NullPointerException if the module returns null. No holder is kept here, so every get()
 * triggers another module call.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory implements Factory<UpdatableHolder<Long>> {
  private final AppsCommonApplicationModule module;

  private final Provider<Preferences> preferencesProvider;

  public AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Preferences is resolved before the module method runs; if the provider throws, the exception
   * propagates and the module is not called.
   */
  @Override
  public UpdatableHolder<Long> get() {
    return lastRateRequestAtResultsDismissalTimestampHolder(module, preferencesProvider.get());
  }

  public static AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory create(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory(module, preferencesProvider);
  }

  public static UpdatableHolder<Long> lastRateRequestAtResultsDismissalTimestampHolder(
      AppsCommonApplicationModule module, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.lastRateRequestAtResultsDismissalTimestampHolder(preferences));
  }
}
