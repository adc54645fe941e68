/*
 * Builds the StartupObjectGraph.Init binding from two tracking enrichers, a
 * LearningLanguageCodeEnricher and an ActivationCodeEnricher. Each is fetched from its own
 * provider and passed to StartupModule.init. The static init helper makes the same call when both
 * enrichers are already in hand, and its argument order matches the module method's.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.tracking.ActivationCodeEnricher;
import com.sybeno.tkl.service.api.tracking.LearningLanguageCodeEnricher;
import com.sybeno.tkl.ui.di.StartupObjectGraph;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_InitFactory implements Factory<StartupObjectGraph.Init> {
  private final StartupModule module;

  private final Provider<LearningLanguageCodeEnricher> learningLanguageCodeEnricherProvider;

  private final Provider<ActivationCodeEnricher> activationCodeEnricherProvider;

  public StartupModule_InitFactory(
      StartupModule module,
      Provider<LearningLanguageCodeEnricher> learningLanguageCodeEnricherProvider,
      Provider<ActivationCodeEnricher> activationCodeEnricherProvider) {
    this.module = module;
    this.learningLanguageCodeEnricherProvider = learningLanguageCodeEnricherProvider;
    this.activationCodeEnricherProvider = activationCodeEnricherProvider;
  }

  @Override
  public StartupObjectGraph.Init get() {
    // Java evaluates arguments left to right, so the learning-language enricher is fetched before
    // the activation-code enricher; if either provider builds its object on demand, this is the
    // order of creation.
    return init(module, learningLanguageCodeEnricherProvider.get(), activationCodeEnricherProvider.get());
  }

  public static StartupModule_InitFactory create(
      StartupModule module,
      Provider<LearningLanguageCodeEnricher> learningLanguageCodeEnricherProvider,
      Provider<ActivationCodeEnricher> activationCodeEnricherProvider) {
    return new StartupModule_InitFactory(module, learningLanguageCodeEnricherProvider, activationCodeEnricherProvider);
  }

  public static StartupObjectGraph.Init init(StartupModule instance,
      LearningLanguageCodeEnricher learningLanguageCodeEnricher,
      ActivationCodeEnricher activationCodeEnricher) {
    // A null Init from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.init(learningLanguageCodeEnricher, activationCodeEnricher));
  }
}
