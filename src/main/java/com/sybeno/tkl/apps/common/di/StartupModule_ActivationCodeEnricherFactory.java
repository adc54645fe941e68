/*
 * Produces the ActivationCodeEnricher by passing a preferences repository and the tracking service
 * to StartupModule.activationCodeEnricher. get resolves the preferences repository first, then the
 * tracking service, and then calls the module. create stores the providers without resolving them,
 * and the static proxy calls the module with values the caller already holds.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.tracking.ActivationCodeEnricher;
import com.sybeno.tkl.service.api.tracking.TrackingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ActivationCodeEnricherFactory implements Factory<ActivationCodeEnricher> {
  private final StartupModule module;

  /**
   * Both dependencies are kept behind providers, so neither the preferences repository nor the
   * tracking service is obtained when this factory is constructed, only when get runs.
   */
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  public StartupModule_ActivationCodeEnricherFactory(
      StartupModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    this.module = module;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.trackingServiceProvider = trackingServiceProvider;
  }

  @Override
  public ActivationCodeEnricher get() {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        module.activationCodeEnricher(
            preferencesRepositoryProvider.get(), trackingServiceProvider.get()));
  }

  public static StartupModule_ActivationCodeEnricherFactory create(
      StartupModule module,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<TrackingService> trackingServiceProvider) {
    return new StartupModule_ActivationCodeEnricherFactory(
        module, preferencesRepositoryProvider, trackingServiceProvider);
  }

  /** Proxies {@link StartupModule#activationCodeEnricher}. */
  public static ActivationCodeEnricher activationCodeEnricher(
      StartupModule instance,
      PreferencesRepository preferencesRepository,
      TrackingService trackingService) {
    // No provider is consulted here; the null check is the same as in get.
    return Preconditions.checkNotNullFromProvides(
        instance.activationCodeEnricher(preferencesRepository, trackingService));
  }
}
