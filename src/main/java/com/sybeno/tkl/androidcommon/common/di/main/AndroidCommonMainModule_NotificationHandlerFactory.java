/*
 * Supplies a NotificationScheduler to the dependency graph by calling the module's
 * notificationHandler method. get() resolves five of its six providers when it is called, in
 * argument order. It then hands those values and the still-unresolved application-name provider to
 * the static notificationHandler helper, which invokes the module and rejects a null result. The
 * static create and notificationHandler methods let callers build the factory or produce the value
 * without going through an instance.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.sybeno.tkl.service.api.LanguageLocalizer;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.NotificationScheduler;
import com.sybeno.tkl.service.api.usage.AppUsageDuration;
import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and one Provider per dependency; no produced instance is cached here, so each
 * get() call runs the module method again.
 */
public final class AndroidCommonMainModule_NotificationHandlerFactory implements Factory<NotificationScheduler> {
  private final AndroidCommonMainModule module;

  private final Provider<AndroidApplication> androidApplicationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Supplies the holder passed on as the review-notification flag; the holder itself, not its
   * Boolean, is what reaches the module.
   */
  private final Provider<UpdatableHolder<Boolean>> askedForReviewNotificationSendProvider;

  private final Provider<AppUsageDuration> usageDurationProvider;

  private final Provider<LanguageLocalizer> languageLocalizerProvider;

  /**
   * Kept as a Provider and forwarded as one, so the application name is read only when the
   * module's scheduler asks for it, not when get() runs.
   */
  private final Provider<String> applicationNameProvider;

  public AndroidCommonMainModule_NotificationHandlerFactory(AndroidCommonMainModule module,
      Provider<AndroidApplication> androidApplicationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<UpdatableHolder<Boolean>> askedForReviewNotificationSendProvider,
      Provider<AppUsageDuration> usageDurationProvider,
      Provider<LanguageLocalizer> languageLocalizerProvider,
      Provider<String> applicationNameProvider) {
    this.module = module;
    this.androidApplicationProvider = androidApplicationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.askedForReviewNotificationSendProvider = askedForReviewNotificationSendProvider;
    this.usageDurationProvider = usageDurationProvider;
    this.languageLocalizerProvider = languageLocalizerProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override
  public NotificationScheduler get() {
    // Java evaluates these arguments left to right, so the providers are queried in that order
    // before the module method is entered; a provider that throws stops construction at that
    // point.
    return notificationHandler(module, androidApplicationProvider.get(), nativeLanguageRepositoryProvider.get(), askedForReviewNotificationSendProvider.get(), usageDurationProvider.get(), languageLocalizerProvider.get(), applicationNameProvider);
  }

  public static AndroidCommonMainModule_NotificationHandlerFactory create(
      AndroidCommonMainModule module, Provider<AndroidApplication> androidApplicationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<UpdatableHolder<Boolean>> askedForReviewNotificationSendProvider,
      Provider<AppUsageDuration> usageDurationProvider,
      Provider<LanguageLocalizer> languageLocalizerProvider,
      Provider<String> applicationNameProvider) {
    return new AndroidCommonMainModule_NotificationHandlerFactory(module, androidApplicationProvider, nativeLanguageRepositoryProvider, askedForReviewNotificationSendProvider, usageDurationProvider, languageLocalizerProvider, applicationNameProvider);
  }

  public static NotificationScheduler notificationHandler(AndroidCommonMainModule instance,
      AndroidApplication androidApplication,
      NativeLanguageRepository nativeLanguageRepository,
      UpdatableHolder<Boolean> askedForReviewNotificationSend, AppUsageDuration usageDuration,
      LanguageLocalizer languageLocalizer, Provider<String> applicationName) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null scheduler.
    return Preconditions.checkNotNullFromProvides(instance.notificationHandler(androidApplication, nativeLanguageRepository, askedForReviewNotificationSend, usageDuration, languageLocalizer, applicationName));
  }
}
