/*
 * Builds the LearningLanguageCodeEnricher from a LearningLanguageRepository and a TrackingService.
 * Both are fetched from their providers on each get() and passed to
 * StartupModule.learningLanguageCodeEnricher. The result has the type that
 * StartupModule_InitFactory requests from a provider when it builds an Init.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.tracking.LearningLanguageCodeEnricher;
import com.sybeno.tkl.service.api.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_LearningLanguageCodeEnricherFactory implements Factory<LearningLanguageCodeEnricher> {
  private final StartupModule module;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public StartupModule_LearningLanguageCodeEnricherFactory(
      StartupModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.module = module;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public LearningLanguageCodeEnricher get() {
    // Arguments are evaluated left to right, so the repository is obtained before the tracking
    // service, and both are fetched again on every call.
    return learningLanguageCodeEnricher(module, learningLanguageRepositoryProvider.get(), trackingServiceProvider.get());
  }

  public static StartupModule_LearningLanguageCodeEnricherFactory create(
      StartupModule module,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new StartupModule_LearningLanguageCodeEnricherFactory(module, learningLanguageRepositoryProvider, trackingServiceProvider);
  }

  public static LearningLanguageCodeEnricher learningLanguageCodeEnricher(
      StartupModule instance, LearningLanguageRepository learningLanguageRepository,
      TrackingService trackingService) {
    // The module's result is checked for null, so a missing enricher fails here with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.learningLanguageCodeEnricher(learningLanguageRepository, trackingService));
  }
}
