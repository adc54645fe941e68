/*
 * Produces the application slogan String by giving the module's applicationSlogan method the
 * NativeLanguageRepository taken from its provider. It follows the same pattern as the application
 * name factory: no cached value, and a fresh module call on every get.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ApplicationSloganFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AppsCommonApplicationModule_ApplicationSloganFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public String get() {
    // The repository provider is read here on each call rather than once at construction, so it is
    // not touched until a slogan is first requested.
    return applicationSlogan(module, nativeLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_ApplicationSloganFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_ApplicationSloganFactory(module, nativeLanguageRepositoryProvider);
  }

  public static String applicationSlogan(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository) {
    // Throws NullPointerException if the module returns null, so the String handed back is never
    // null.
    return Preconditions.checkNotNullFromProvides(instance.applicationSlogan(nativeLanguageRepository));
  }
}
