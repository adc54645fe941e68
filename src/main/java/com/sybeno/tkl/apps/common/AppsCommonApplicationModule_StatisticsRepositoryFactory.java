/*
 * Binds the StatisticsRepository interface to whatever
 * AppsCommonApplicationModule.statisticsRepository builds from a
 * PerLearningLanguageStatisticsRepository. get() resolves that concrete repository on each call
 * and passes it to the module, whose result must not be null. Code that asks for
 * StatisticsRepository depends only on the interface, while the concrete type appears only in this
 * binding.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.statistics.StatisticsRepository;
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_StatisticsRepositoryFactory implements Factory<StatisticsRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider;

  public AppsCommonApplicationModule_StatisticsRepositoryFactory(
      AppsCommonApplicationModule module,
      Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider) {
    this.module = module;
    this.perLearningLanguageStatisticsRepositoryProvider = perLearningLanguageStatisticsRepositoryProvider;
  }

  @Override
  public StatisticsRepository get() {
    // The concrete repository is resolved here rather than in the constructor, so it is only
    // created or looked up when a StatisticsRepository is actually requested.
    return statisticsRepository(module, perLearningLanguageStatisticsRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_StatisticsRepositoryFactory create(
      AppsCommonApplicationModule module,
      Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider) {
    return new AppsCommonApplicationModule_StatisticsRepositoryFactory(module, perLearningLanguageStatisticsRepositoryProvider);
  }

  public static StatisticsRepository statisticsRepository(AppsCommonApplicationModule instance,
      PerLearningLanguageStatisticsRepository perLearningLanguageStatisticsRepository) {
    // A null result from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.statisticsRepository(perLearningLanguageStatisticsRepository));
  }
}
