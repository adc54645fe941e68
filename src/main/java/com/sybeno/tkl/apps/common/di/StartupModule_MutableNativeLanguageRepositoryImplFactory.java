/*
 * Builds the MutableNativeLanguageRepositoryImpl from three inputs by passing them to
 * StartupModule.mutableNativeLanguageRepositoryImpl: a LearningLanguageRepository, the libGDX
 * Preferences and a TklBundleFactory. get() resolves each provider and forwards to the static
 * method, which throws NullPointerException through Preconditions.checkNotNullFromProvides if the
 * module returns null. create only wraps the constructor, so the factory holds the module and
 * providers and does no work until get() is called.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.language.MutableNativeLanguageRepositoryImpl;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_MutableNativeLanguageRepositoryImplFactory implements Factory<MutableNativeLanguageRepositoryImpl> {
  private final StartupModule module;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  /**
   * Read once per get() call; this factory does not cache the Preferences.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TklBundleFactory> tklBundleFactoryProvider;

  public StartupModule_MutableNativeLanguageRepositoryImplFactory(StartupModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TklBundleFactory> tklBundleFactoryProvider) {
    this.module = module;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.tklBundleFactoryProvider = tklBundleFactoryProvider;
  }

  @Override
  public MutableNativeLanguageRepositoryImpl get() {
    // Java evaluates the three provider reads left to right, so a provider that throws stops the
    // call before the later providers or the module are reached.
    return mutableNativeLanguageRepositoryImpl(module, learningLanguageRepositoryProvider.get(), preferencesProvider.get(), tklBundleFactoryProvider.get());
  }

  public static StartupModule_MutableNativeLanguageRepositoryImplFactory create(StartupModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<TklBundleFactory> tklBundleFactoryProvider) {
    return new StartupModule_MutableNativeLanguageRepositoryImplFactory(module, learningLanguageRepositoryProvider, preferencesProvider, tklBundleFactoryProvider);
  }

  public static MutableNativeLanguageRepositoryImpl mutableNativeLanguageRepositoryImpl(
      StartupModule module, LearningLanguageRepository learningLanguageRepository,
      Preferences preferences, TklBundleFactory tklBundleFactory) {
    return Preconditions.checkNotNullFromProvides(module.mutableNativeLanguageRepositoryImpl(learningLanguageRepository, preferences, tklBundleFactory));
  }
}
