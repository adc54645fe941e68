/*
 * Provides the StartFreeTrialScreenFactory binding by forwarding screen configuration, language,
 * adults-menu, payment, period-formatting and activity-indicator dependencies to
 * AppsCommonApplicationModule.startFreeTrialScreenFactory. The constructor only keeps the six
 * providers and the module. Each get() resolves the providers in parameter order, and the static
 * helper calls the module and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;
import com.sybeno.tkl.ui.localisation.PeriodFormatter;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory implements Factory<StartFreeTrialScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<PeriodFormatter> periodFormatterProvider;

  private final Provider<ActivityIndicator> activityIndicatorProvider;

  /**
   * Stores references only; a provider that would fail is not noticed until the first get().
   */
  public AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<PeriodFormatter> periodFormatterProvider,
      Provider<ActivityIndicator> activityIndicatorProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.periodFormatterProvider = periodFormatterProvider;
    this.activityIndicatorProvider = activityIndicatorProvider;
  }

  @Override
  public StartFreeTrialScreenFactory get() {
    // Providers are resolved left to right, so a failing dependency stops the later ones from
    // being resolved and no screen factory is created.
    return startFreeTrialScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), adultsMenuFactoryProvider.get(), paymentManagerProvider.get(), periodFormatterProvider.get(), activityIndicatorProvider.get());
  }

  public static AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<PeriodFormatter> periodFormatterProvider,
      Provider<ActivityIndicator> activityIndicatorProvider) {
    return new AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, adultsMenuFactoryProvider, paymentManagerProvider, periodFormatterProvider, activityIndicatorProvider);
  }

  /**
   * Lets callers that already hold the six concrete dependencies build the screen factory without
   * going through Providers.
   */
  public static StartFreeTrialScreenFactory startFreeTrialScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, AdultsMenuFactory adultsMenuFactory,
      PaymentManager paymentManager, PeriodFormatter periodFormatter,
      ActivityIndicator activityIndicator) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // this point.
    return Preconditions.checkNotNullFromProvides(instance.startFreeTrialScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, adultsMenuFactory, paymentManager, periodFormatter, activityIndicator));
  }
}
