/*
 * Exposes a MutableLearningLanguageRepositoryImpl under the LearningLanguageRepository type by
 * routing it through StartupModule.learningLanguageRepository.
 * StartupModule_MutableLearningLanguageRepositoryFactory draws on the same implementation type, so
 * both repository bindings come from one provider type. Whether they share one object depends on
 * that provider's scoping.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.language.MutableLearningLanguageRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_LearningLanguageRepositoryFactory implements Factory<LearningLanguageRepository> {
  private final StartupModule module;

  private final Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider;

  public StartupModule_LearningLanguageRepositoryFactory(
      StartupModule module,
      Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider) {
    this.module = module;
    this.mutableLearningLanguageRepositoryImplProvider = mutableLearningLanguageRepositoryImplProvider;
  }

  @Override
  public LearningLanguageRepository get() {
    return learningLanguageRepository(module, mutableLearningLanguageRepositoryImplProvider.get());
  }

  public static StartupModule_LearningLanguageRepositoryFactory create(StartupModule module,
      Provider<MutableLearningLanguageRepositoryImpl> mutableLearningLanguageRepositoryImplProvider) {
    return new StartupModule_LearningLanguageRepositoryFactory(module, mutableLearningLanguageRepositoryImplProvider);
  }

  public static LearningLanguageRepository learningLanguageRepository(StartupModule instance,
      MutableLearningLanguageRepositoryImpl mutableLearningLanguageRepositoryImpl) {
    // A null result from the module method throws NullPointerException before any consumer of the
    // repository receives it.
    return Preconditions.checkNotNullFromProvides(instance.learningLanguageRepository(mutableLearningLanguageRepositoryImpl));
  }
}
