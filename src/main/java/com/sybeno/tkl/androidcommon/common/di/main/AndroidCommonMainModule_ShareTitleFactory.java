/*
 * Supplies a String, named a share title, by passing the NativeLanguageRepository from its
 * provider to the module's shareTitle method. get() resolves the repository on each call, so the
 * module recomputes the string every time rather than it being cached here. The static shareTitle
 * helper throws NullPointerException if the module returns null.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_ShareTitleFactory implements Factory<String> {
  private final AndroidCommonMainModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AndroidCommonMainModule_ShareTitleFactory(AndroidCommonMainModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public String get() {
    return shareTitle(module, nativeLanguageRepositoryProvider.get());
  }

  public static AndroidCommonMainModule_ShareTitleFactory create(AndroidCommonMainModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AndroidCommonMainModule_ShareTitleFactory(module, nativeLanguageRepositoryProvider);
  }

  public static String shareTitle(AndroidCommonMainModule instance,
      NativeLanguageRepository nativeLanguageRepository) {
    // Only null is rejected; an empty title string reaches callers as is.
    return Preconditions.checkNotNullFromProvides(instance.shareTitle(nativeLanguageRepository));
  }
}
