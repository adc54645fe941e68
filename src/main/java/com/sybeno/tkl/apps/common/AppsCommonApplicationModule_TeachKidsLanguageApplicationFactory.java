/*
 * Supplies the TeachKidsLanguageApplication to the Dagger graph. It takes one value from each of
 * twelve injected providers and passes them, with the AppsCommonApplicationModule instance, to
 * that module's teachKidsLanguageApplication method. The constructor only stores the module and
 * the providers, so nothing is resolved until get() runs. Each get() call asks every provider
 * again and calls the module method again. The static create and teachKidsLanguageApplication
 * methods let callers build the factory, or run the provision directly, without holding an
 * instance.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.notification.NotificationScheduler;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.launch.LaunchOperationService;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory implements Factory<TeachKidsLanguageApplication> {
  /**
   * Module instance whose teachKidsLanguageApplication method does the real construction; get()
   * needs it because that method is an instance method, not a static one.
   */
  private final AppsCommonApplicationModule module;

  /**
   * Each provider field is read only inside get(), and the fields are listed in the same order as
   * the module method's parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ApplicationDisposer> applicationDisposerProvider;

  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<CanMakePayments> canMakePaymentsProvider;

  private final Provider<NotificationScheduler> notificationSchedulerProvider;

  private final Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider;

  private final Provider<LaunchOperationService> launchOperationServiceProvider;

  private final Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider;

  public AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider,
      Provider<ApplicationDisposer> applicationDisposerProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
      Provider<LaunchOperationService> launchOperationServiceProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider) {
    // No argument is checked here, so a null provider only shows up as a NullPointerException when
    // get() dereferences it.
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.applicationDisposerProvider = applicationDisposerProvider;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.canMakePaymentsProvider = canMakePaymentsProvider;
    this.notificationSchedulerProvider = notificationSchedulerProvider;
    this.appStoreRateScreenFactoryProvider = appStoreRateScreenFactoryProvider;
    this.launchOperationServiceProvider = launchOperationServiceProvider;
    this.unsentGameResultsUploaderProvider = unsentGameResultsUploaderProvider;
  }

  @Override
  public TeachKidsLanguageApplication get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from applicationProvider to unsentGameResultsUploaderProvider. If one throws, the later ones
    // are never asked and no application is built.
    return teachKidsLanguageApplication(module, applicationProvider.get(), applicationDisposerProvider.get(), categorySelectionUiFlowProvider.get(), paymentManagerProvider.get(), trackingServiceProvider.get(), preferencesRepositoryProvider.get(), screenDisplayProvider.get(), canMakePaymentsProvider.get(), notificationSchedulerProvider.get(), appStoreRateScreenFactoryProvider.get(), launchOperationServiceProvider.get(), unsentGameResultsUploaderProvider.get());
  }

  public static AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory create(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider,
      Provider<ApplicationDisposer> applicationDisposerProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<CanMakePayments> canMakePaymentsProvider,
      Provider<NotificationScheduler> notificationSchedulerProvider,
      Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
      Provider<LaunchOperationService> launchOperationServiceProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider) {
    // Same result as calling the constructor; a static entry point that takes the module and all
    // twelve providers in the same order.
    return new AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory(module, applicationProvider, applicationDisposerProvider, categorySelectionUiFlowProvider, paymentManagerProvider, trackingServiceProvider, preferencesRepositoryProvider, screenDisplayProvider, canMakePaymentsProvider, notificationSchedulerProvider, appStoreRateScreenFactoryProvider, launchOperationServiceProvider, unsentGameResultsUploaderProvider);
  }

  public static TeachKidsLanguageApplication teachKidsLanguageApplication(
      AppsCommonApplicationModule instance, Application application,
      ApplicationDisposer applicationDisposer,
      CategorySelectionUiFlow categorySelectionUiFlow, PaymentManager paymentManager,
      TrackingService trackingService, PreferencesRepository preferencesRepository,
      ScreenDisplay screenDisplay, CanMakePayments canMakePayments,
      NotificationScheduler notificationScheduler,
      AppStoreRateScreenFactory appStoreRateScreenFactory,
      LaunchOperationService launchOperationService,
      UnsentGameResultsUploader unsentGameResultsUploader) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // neither this method nor get() can hand back a null application.
    return Preconditions.checkNotNullFromProvides(instance.teachKidsLanguageApplication(application, applicationDisposer, categorySelectionUiFlow, paymentManager, trackingService, preferencesRepository, screenDisplay, canMakePayments, notificationScheduler, appStoreRateScreenFactory, launchOperationService, unsentGameResultsUploader));
  }
}
