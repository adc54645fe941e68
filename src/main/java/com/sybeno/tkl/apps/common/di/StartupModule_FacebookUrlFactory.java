/*
 * Produces a String binding by passing the NativeLanguageRepository from its provider to
 * StartupModule.facebookUrl. The module decides what the string holds; get() and the static
 * facebookUrl helper share that single call.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_FacebookUrlFactory implements Factory<String> {
  private final StartupModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public StartupModule_FacebookUrlFactory(
      StartupModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public String get() {
    return facebookUrl(module, nativeLanguageRepositoryProvider.get());
  }

  public static StartupModule_FacebookUrlFactory create(
      StartupModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new StartupModule_FacebookUrlFactory(module, nativeLanguageRepositoryProvider);
  }

  public static String facebookUrl(StartupModule instance,
      NativeLanguageRepository nativeLanguageRepository) {
    // Because the result is checked for null, the module must return a non-null string or
    // injection throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.facebookUrl(nativeLanguageRepository));
  }
}
