/*
 * Supplies a MutableNativeLanguageRepository by handing a MutableNativeLanguageRepositoryImpl from
 * its provider to StartupModule.mutableNativeLanguageRepository and rejecting a null result. The
 * instance get() path and the static create and mutableNativeLanguageRepository entry points share
 * one delegation, so any change to how the module is called belongs in the static method.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository;
import com.sybeno.tkl.service.language.MutableNativeLanguageRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_MutableNativeLanguageRepositoryFactory implements Factory<MutableNativeLanguageRepository> {
  private final StartupModule module;

  private final Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryImplProvider;

  public StartupModule_MutableNativeLanguageRepositoryFactory(StartupModule module,
      Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryImplProvider) {
    this.module = module;
    this.mutableNativeLanguageRepositoryImplProvider = mutableNativeLanguageRepositoryImplProvider;
  }

  @Override
  public MutableNativeLanguageRepository get() {
    // Pulls a value from the provider on every call; whether that is a new impl or a shared one
    // depends on how that provider was bound.
    return mutableNativeLanguageRepository(module, mutableNativeLanguageRepositoryImplProvider.get());
  }

  public static StartupModule_MutableNativeLanguageRepositoryFactory create(StartupModule module,
      Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryImplProvider) {
    return new StartupModule_MutableNativeLanguageRepositoryFactory(module, mutableNativeLanguageRepositoryImplProvider);
  }

  public static MutableNativeLanguageRepository mutableNativeLanguageRepository(StartupModule module,
      MutableNativeLanguageRepositoryImpl mutableNativeLanguageRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(module.mutableNativeLanguageRepository(mutableNativeLanguageRepositoryImpl));
  }
}
