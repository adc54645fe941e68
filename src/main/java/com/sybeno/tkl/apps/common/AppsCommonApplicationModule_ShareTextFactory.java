/*
 * Supplies the share text String by calling the module's shareText method with a resolved
 * native-language repository and the application-name Provider itself. The name is not resolved
 * here, so the module controls whether and when it is read. A null text is rejected.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ShareTextFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Kept as a Provider and forwarded without calling get(), unlike the repository provider.
   */
  private final Provider<String> applicationNameProvider;

  public AppsCommonApplicationModule_ShareTextFactory(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<String> applicationNameProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.applicationNameProvider = applicationNameProvider;
  }

  @Override
  public String get() {
    // The repository is resolved now, but the name provider is passed through untouched, so no
    // application name is obtained by this factory itself.
    return shareText(module, nativeLanguageRepositoryProvider.get(), applicationNameProvider);
  }

  public static AppsCommonApplicationModule_ShareTextFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<String> applicationNameProvider) {
    return new AppsCommonApplicationModule_ShareTextFactory(
        module, nativeLanguageRepositoryProvider, applicationNameProvider);
  }

  public static String shareText(
      AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository,
      Provider<String> applicationName) {
    // Throws NullPointerException if the module returns null for the text.
    return Preconditions.checkNotNullFromProvides(
        instance.shareText(nativeLanguageRepository, applicationName));
  }
}
