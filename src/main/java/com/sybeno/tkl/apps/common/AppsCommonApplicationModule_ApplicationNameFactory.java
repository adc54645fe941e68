/*
 * Produces the application name String by passing a NativeLanguageRepository, fetched from its
 * provider, to the module's applicationName method. Nothing is stored between calls, so each get
 * call resolves the repository and computes the name again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationNameFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AppsCommonApplicationModule_ApplicationNameFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public String get() {
    return applicationName(module, nativeLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationNameFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_ApplicationNameFactory(module, nativeLanguageRepositoryProvider);
  }

  public static String applicationName(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository) {
    // The static form serves a caller that already holds a repository. It still throws
    // NullPointerException rather than return a null name.
    return Preconditions.checkNotNullFromProvides(instance.applicationName(nativeLanguageRepository));
  }
}
