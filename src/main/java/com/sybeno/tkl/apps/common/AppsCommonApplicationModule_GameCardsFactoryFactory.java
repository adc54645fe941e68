/*
 * Supplies a GameTermsFactory by passing a StatisticsRepository to the module method named
 * gameCardsFactory. get() resolves the repository provider first, then the static helper calls the
 * module and refuses a null result. create only wraps the constructor.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.GameTermsFactory;
import com.sybeno.tkl.service.api.statistics.StatisticsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_GameCardsFactoryFactory implements Factory<GameTermsFactory> {
  private final AppsCommonApplicationModule module;
  private final Provider<StatisticsRepository> statisticsRepositoryProvider;

  public AppsCommonApplicationModule_GameCardsFactoryFactory(AppsCommonApplicationModule module,
      Provider<StatisticsRepository> statisticsRepositoryProvider) {
    this.module = module;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
  }

  @Override
  public GameTermsFactory get() {
    // The repository provider is asked on every call, because this factory keeps no earlier
    // result.
    return gameCardsFactory(module, statisticsRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_GameCardsFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<StatisticsRepository> statisticsRepositoryProvider) {
    return new AppsCommonApplicationModule_GameCardsFactoryFactory(module, statisticsRepositoryProvider);
  }

  public static GameTermsFactory gameCardsFactory(AppsCommonApplicationModule module,
      StatisticsRepository statisticsRepository) {
    // Takes a repository that is already resolved, so it can be called without providers. A null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.gameCardsFactory(statisticsRepository));
  }
}
