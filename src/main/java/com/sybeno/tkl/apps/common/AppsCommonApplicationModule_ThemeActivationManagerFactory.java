/*
 * Supplies the ThemesEnabledForLanguageManager binding by passing a category finder, the
 * learning-language repository and libGDX Preferences to
 * AppsCommonApplicationModule.themeActivationManager. Each get() resolves all three providers in
 * argument order and calls the module again, keeping no result of its own. The static helper
 * rejects a null return from the module.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ThemeActivationManagerFactory implements Factory<ThemesEnabledForLanguageManager> {
  private final AppsCommonApplicationModule module;

  private final Provider<CategoryFinder> categoryFinderProvider;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  /**
   * Preferences is libGDX's key-value store; it is resolved on each get() along with the other two
   * providers, so whatever binds it must be able to produce it whenever this factory is asked.
   */
  private final Provider<Preferences> preferencesProvider;

  public AppsCommonApplicationModule_ThemeActivationManagerFactory(AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.categoryFinderProvider = categoryFinderProvider;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ThemesEnabledForLanguageManager get() {
    return themeActivationManager(module, categoryFinderProvider.get(), learningLanguageRepositoryProvider.get(), preferencesProvider.get());
  }

  public static AppsCommonApplicationModule_ThemeActivationManagerFactory create(AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider, Provider<Preferences> preferencesProvider) {
    return new AppsCommonApplicationModule_ThemeActivationManagerFactory(module, categoryFinderProvider, learningLanguageRepositoryProvider, preferencesProvider);
  }

  /**
   * Throws NullPointerException when the module returns null, so callers never receive a missing
   * manager from this path.
   */
  public static ThemesEnabledForLanguageManager themeActivationManager(AppsCommonApplicationModule module, CategoryFinder categoryFinder, LearningLanguageRepository learningLanguageRepository, Preferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.themeActivationManager(categoryFinder, learningLanguageRepository, preferences));
  }
}
