/*
 * Builds the MutableLearningLanguageRepositoryImpl from libGDX Preferences and a TklBundleFactory,
 * each fetched from its own provider and passed to
 * StartupModule.mutableLearningLanguageRepositoryImpl. The mutable and the plain learning-language
 * repository factories both request this implementation type through their providers.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.language.MutableLearningLanguageRepositoryImpl;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_MutableLearningLanguageRepositoryImplFactory implements Factory<MutableLearningLanguageRepositoryImpl> {
  private final StartupModule module;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Supplies the TklBundleFactory, the same type that StartupModule_InterfaceBundleFactoryFactory
   * produces from a FileHandle; which instance arrives here depends on how the component is wired.
   */
  private final Provider<TklBundleFactory> tklBundleFactoryProvider;

  public StartupModule_MutableLearningLanguageRepositoryImplFactory(
      StartupModule module, Provider<Preferences> preferencesProvider,
      Provider<TklBundleFactory> tklBundleFactoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.tklBundleFactoryProvider = tklBundleFactoryProvider;
  }

  @Override
  public MutableLearningLanguageRepositoryImpl get() {
    // The preferences are fetched before the bundle factory, matching the parameter order of the
    // module method.
    return mutableLearningLanguageRepositoryImpl(module, preferencesProvider.get(), tklBundleFactoryProvider.get());
  }

  public static StartupModule_MutableLearningLanguageRepositoryImplFactory create(
      StartupModule module, Provider<Preferences> preferencesProvider,
      Provider<TklBundleFactory> tklBundleFactoryProvider) {
    return new StartupModule_MutableLearningLanguageRepositoryImplFactory(module, preferencesProvider, tklBundleFactoryProvider);
  }

  public static MutableLearningLanguageRepositoryImpl mutableLearningLanguageRepositoryImpl(
      StartupModule instance, Preferences preferences, TklBundleFactory tklBundleFactory) {
    // A null repository from the module throws NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.mutableLearningLanguageRepositoryImpl(preferences, tklBundleFactory));
  }
}
