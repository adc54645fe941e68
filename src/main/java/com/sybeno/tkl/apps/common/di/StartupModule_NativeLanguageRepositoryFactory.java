/*
 * Provides a NativeLanguageRepository by passing a MutableNativeLanguageRepositoryImpl to
 * StartupModule.nativeLanguageRepository, which decides how the impl is presented under that type.
 * get() pulls the impl from its provider and forwards to the static method, which null-checks the
 * module's result.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.language.MutableNativeLanguageRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_NativeLanguageRepositoryFactory implements Factory<NativeLanguageRepository> {
  private final StartupModule module;

  /**
   * Typed to the concrete MutableNativeLanguageRepositoryImpl rather than to an interface,
   * matching the module method's parameter and the type the MutableNativeLanguageRepository
   * factory also consumes.
   */
  private final Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryProvider;

  public StartupModule_NativeLanguageRepositoryFactory(StartupModule module,
      Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryProvider) {
    this.module = module;
    this.mutableNativeLanguageRepositoryProvider = mutableNativeLanguageRepositoryProvider;
  }

  @Override
  public NativeLanguageRepository get() {
    return nativeLanguageRepository(module, mutableNativeLanguageRepositoryProvider.get());
  }

  public static StartupModule_NativeLanguageRepositoryFactory create(StartupModule module,
      Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryProvider) {
    return new StartupModule_NativeLanguageRepositoryFactory(module, mutableNativeLanguageRepositoryProvider);
  }

  public static NativeLanguageRepository nativeLanguageRepository(StartupModule module,
      MutableNativeLanguageRepositoryImpl mutableNativeLanguageRepository) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.nativeLanguageRepository(mutableNativeLanguageRepository));
  }
}
