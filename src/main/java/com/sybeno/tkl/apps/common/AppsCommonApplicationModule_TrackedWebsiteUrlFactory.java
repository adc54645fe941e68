/*
 * Supplies a String binding by calling AppsCommonApplicationModule.trackedWebsiteUrl with the
 * resolved native-language repository and the unresolved tracking-suffix provider, and checks that
 * the result is not null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TrackedWebsiteUrlFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Never resolved in this class; the module receives the Provider and may read the suffix at any
   * point or not at all.
   */
  private final Provider<String> trackingSuffixProvider;

  public AppsCommonApplicationModule_TrackedWebsiteUrlFactory(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.trackingSuffixProvider = trackingSuffixProvider;
  }

  @Override
  public String get() {
    // The repository is fetched from its provider on each call, before the module runs; no result
    // is stored between calls.
    return trackedWebsiteUrl(module, nativeLanguageRepositoryProvider.get(), trackingSuffixProvider);
  }

  public static AppsCommonApplicationModule_TrackedWebsiteUrlFactory create(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    return new AppsCommonApplicationModule_TrackedWebsiteUrlFactory(module, nativeLanguageRepositoryProvider, trackingSuffixProvider);
  }

  /**
   * Raises NullPointerException when the module gives back null.
   */
  public static String trackedWebsiteUrl(AppsCommonApplicationModule module, NativeLanguageRepository nativeLanguageRepository, Provider<String> trackingSuffixProvider) {
    return Preconditions.checkNotNullFromProvides(module.trackedWebsiteUrl(nativeLanguageRepository, trackingSuffixProvider));
  }
}
