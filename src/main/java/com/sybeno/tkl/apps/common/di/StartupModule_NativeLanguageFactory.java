/*
 * Supplies the native Language value by asking StartupModule.nativeLanguage to derive it from a
 * NativeLanguageRepository. Each get() call resolves the repository provider and repeats the
 * module call, so this factory itself keeps no Language between calls.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_NativeLanguageFactory implements Factory<Language> {
  private final StartupModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public StartupModule_NativeLanguageFactory(StartupModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public Language get() {
    return nativeLanguage(module, nativeLanguageRepositoryProvider.get());
  }

  public static StartupModule_NativeLanguageFactory create(StartupModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new StartupModule_NativeLanguageFactory(module, nativeLanguageRepositoryProvider);
  }

  public static Language nativeLanguage(StartupModule module,
      NativeLanguageRepository nativeLanguageRepository) {
    // A null Language from the module is turned into a NullPointerException here rather than being
    // handed to callers.
    return Preconditions.checkNotNullFromProvides(module.nativeLanguage(nativeLanguageRepository));
  }
}
