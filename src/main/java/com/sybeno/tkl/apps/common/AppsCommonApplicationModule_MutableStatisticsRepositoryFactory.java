/*
 * Supplies a MutableStatisticsRepository by passing a PerLearningLanguageStatisticsRepository,
 * resolved from its provider on each get call, into the module's mutableStatisticsRepository
 * method. create only stores the module and the provider, so nothing is resolved until get runs,
 * and a null result from the module is rejected.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository;
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MutableStatisticsRepositoryFactory implements Factory<MutableStatisticsRepository> {
  private final AppsCommonApplicationModule module;

  private final Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider;

  public AppsCommonApplicationModule_MutableStatisticsRepositoryFactory(
      AppsCommonApplicationModule module,
      Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider) {
    this.module = module;
    this.perLearningLanguageStatisticsRepositoryProvider = perLearningLanguageStatisticsRepositoryProvider;
  }

  @Override
  public MutableStatisticsRepository get() {
    // One provider lookup per call; whether repeated calls yield the same repository depends on
    // that provider and on the module method, not on this class.
    return mutableStatisticsRepository(module, perLearningLanguageStatisticsRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_MutableStatisticsRepositoryFactory create(
      AppsCommonApplicationModule module,
      Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider) {
    return new AppsCommonApplicationModule_MutableStatisticsRepositoryFactory(module, perLearningLanguageStatisticsRepositoryProvider);
  }

  public static MutableStatisticsRepository mutableStatisticsRepository(
      AppsCommonApplicationModule instance,
      PerLearningLanguageStatisticsRepository perLearningLanguageStatisticsRepository) {
    // Throws NullPointerException when the module returns null instead of letting the binding
    // produce null.
    return Preconditions.checkNotNullFromProvides(instance.mutableStatisticsRepository(perLearningLanguageStatisticsRepository));
  }
}
