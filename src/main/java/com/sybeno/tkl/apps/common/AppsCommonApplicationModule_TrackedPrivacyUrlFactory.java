/*
 * Supplies a String binding through AppsCommonApplicationModule.trackedPrivacyUrl, feeding it the
 * resolved native-language repository and the tracking-suffix provider as is, and refusing a null
 * result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TrackedPrivacyUrlFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Forwarded without calling get(), leaving it to the module whether the suffix string is ever
   * fetched.
   */
  private final Provider<String> trackingSuffixProvider;

  public AppsCommonApplicationModule_TrackedPrivacyUrlFactory(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.trackingSuffixProvider = trackingSuffixProvider;
  }

  @Override
  public String get() {
    // Only the repository provider is resolved here; each call asks the module again, so the
    // string is rebuilt or reused at the module's discretion.
    return trackedPrivacyUrl(module, nativeLanguageRepositoryProvider.get(), trackingSuffixProvider);
  }

  public static AppsCommonApplicationModule_TrackedPrivacyUrlFactory create(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    return new AppsCommonApplicationModule_TrackedPrivacyUrlFactory(module, nativeLanguageRepositoryProvider, trackingSuffixProvider);
  }

  /**
   * A null return from the module raises NullPointerException instead of reaching callers.
   */
  public static String trackedPrivacyUrl(AppsCommonApplicationModule module, NativeLanguageRepository nativeLanguageRepository, Provider<String> trackingSuffixProvider) {
    return Preconditions.checkNotNullFromProvides(module.trackedPrivacyUrl(nativeLanguageRepository, trackingSuffixProvider));
  }
}
