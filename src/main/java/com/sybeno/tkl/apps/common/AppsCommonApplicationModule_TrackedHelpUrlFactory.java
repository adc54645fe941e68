/*
 * Supplies a String binding by resolving the native-language repository and passing it, with the
 * still-unresolved tracking-suffix provider, to AppsCommonApplicationModule.trackedHelpUrl, whose
 * result must not be null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TrackedHelpUrlFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Held as a Provider and forwarded untouched, so the suffix is read only if the module calls
   * get() on it.
   */
  private final Provider<String> trackingSuffixProvider;

  public AppsCommonApplicationModule_TrackedHelpUrlFactory(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.trackingSuffixProvider = trackingSuffixProvider;
  }

  @Override
  public String get() {
    // The repository is resolved on every call, so a fresh module call happens each time and no
    // URL is cached here.
    return trackedHelpUrl(module, nativeLanguageRepositoryProvider.get(), trackingSuffixProvider);
  }

  public static AppsCommonApplicationModule_TrackedHelpUrlFactory create(AppsCommonApplicationModule module, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<String> trackingSuffixProvider) {
    return new AppsCommonApplicationModule_TrackedHelpUrlFactory(module, nativeLanguageRepositoryProvider, trackingSuffixProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static String trackedHelpUrl(AppsCommonApplicationModule module, NativeLanguageRepository nativeLanguageRepository, Provider<String> trackingSuffixProvider) {
    return Preconditions.checkNotNullFromProvides(module.trackedHelpUrl(nativeLanguageRepository, trackingSuffixProvider));
  }
}
