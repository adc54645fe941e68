/*
 * Makes the per-learning-language statistics repository available for injection. get() fetches a
 * CategoryFinder and a LearningLanguageRepository from the stored providers, in that order. It
 * hands both to the module's perLearningLanguageStatisticsRepository through the static helper,
 * which throws NullPointerException if the module returns null. Nothing is memoized here, so each
 * get() asks the module for a repository again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory implements Factory<PerLearningLanguageStatisticsRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<CategoryFinder> categoryFinderProvider;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  /**
   * Stores its arguments without reading them; a null provider is only noticed when get()
   * dereferences it.
   */
  public AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider) {
    this.module = module;
    this.categoryFinderProvider = categoryFinderProvider;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
  }

  @Override
  public PerLearningLanguageStatisticsRepository get() {
    return perLearningLanguageStatisticsRepository(module, categoryFinderProvider.get(), learningLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory create(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory(module, categoryFinderProvider, learningLanguageRepositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository directly, bypassing the
   * providers.
   */
  public static PerLearningLanguageStatisticsRepository perLearningLanguageStatisticsRepository(
      AppsCommonApplicationModule instance, CategoryFinder categoryFinder,
      LearningLanguageRepository learningLanguageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.perLearningLanguageStatisticsRepository(categoryFinder, learningLanguageRepository));
  }
}
