/*
 * Supplies an UpdatableHolder<Boolean> built by the module's languagesChoiceEverDisplayed method
 * from the Preferences that the stored provider yields. get() resolves the Preferences, then the
 * static helper calls the module and rejects a null result. Nothing is kept, so each get() asks
 * the module again.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory implements Factory<UpdatableHolder<Boolean>> {
  private final AppsCommonApplicationModule module;

  /**
   * Asked for Preferences on every get() and never at construction, so resolving Preferences is
   * deferred until a holder is requested.
   */
  private final Provider<Preferences> preferencesProvider;

  public AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public UpdatableHolder<Boolean> get() {
    return languagesChoiceEverDisplayed(module, preferencesProvider.get());
  }

  public static AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory create(
      AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
    return new AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory(module, preferencesProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so consumers never receive a null
   * holder.
   */
  public static UpdatableHolder<Boolean> languagesChoiceEverDisplayed(
      AppsCommonApplicationModule module, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.languagesChoiceEverDisplayed(preferences));
  }
}
