/*
 * Supplies the LanguageLocalizer by resolving a learning-language repository and a native-language
 * repository. It passes both, with the module, to AppsCommonApplicationModule.languageLocalizer
 * through a static helper that throws on a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.LanguageLocalizer;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LanguageLocalizerFactory implements Factory<LanguageLocalizer> {
  private final AppsCommonApplicationModule module;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  /**
   * The two repository providers have distinct types, so the learning and native repositories
   * cannot be swapped by accident. Every call here passes learning first and native second,
   * matching the module method.
   */
  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AppsCommonApplicationModule_LanguageLocalizerFactory(AppsCommonApplicationModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public LanguageLocalizer get() {
    // Each get() resolves both repositories anew and asks the module for a fresh localizer;
    // nothing is cached here.
    return languageLocalizer(module, learningLanguageRepositoryProvider.get(), nativeLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_LanguageLocalizerFactory create(
      AppsCommonApplicationModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_LanguageLocalizerFactory(module, learningLanguageRepositoryProvider, nativeLanguageRepositoryProvider);
  }

  public static LanguageLocalizer languageLocalizer(AppsCommonApplicationModule instance,
      LearningLanguageRepository learningLanguageRepository,
      NativeLanguageRepository nativeLanguageRepository) {
    // checkNotNullFromProvides raises a NullPointerException if the module returns null; otherwise
    // the localizer is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.languageLocalizer(learningLanguageRepository, nativeLanguageRepository));
  }
}
