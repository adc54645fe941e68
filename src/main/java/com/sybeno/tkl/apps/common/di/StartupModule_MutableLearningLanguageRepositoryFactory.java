/*
 * Exposes a MutableLearningLanguageRepositoryImpl under the MutableLearningLanguageRepository type
 * through StartupModule.mutableLearningLanguageRepository. It uses the same implementation type as
 * StartupModule_LearningLanguageRepositoryFactory, so code asking for either repository type can
 * be served from one implementation class.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.language.MutableLearningLanguageRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_MutableLearningLanguageRepositoryFactory implements Factory<MutableLearningLanguageRepository> {
  private final StartupModule module;

  private final Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider;

  public StartupModule_MutableLearningLanguageRepositoryFactory(
      StartupModule module,
      Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider) {
    this.module = module;
    this.mutableLearningLanguageRepositoryImplProvider = mutableLearningLanguageRepositoryImplProvider;
  }

  @Override
  public MutableLearningLanguageRepository get() {
    // No object is cached here: each call asks the provider again, so callers share a single
    // repository only if that provider returns the same instance each time.
    return mutableLearningLanguageRepository(module, mutableLearningLanguageRepositoryImplProvider.get());
  }

  public static StartupModule_MutableLearningLanguageRepositoryFactory create(StartupModule module,
      Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider) {
    return new StartupModule_MutableLearningLanguageRepositoryFactory(module, mutableLearningLanguageRepositoryImplProvider);
  }

  public static MutableLearningLanguageRepository mutableLearningLanguageRepository(
      StartupModule instance,
      MutableLearningLanguageRepositoryImpl mutableLearningLanguageRepositoryImpl) {
    // A null repository from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.mutableLearningLanguageRepository(mutableLearningLanguageRepositoryImpl));
  }
}
