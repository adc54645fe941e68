/*
 * Provides a PeriodFormatter built by the module from the native language repository. get() asks
 * the stored provider for the repository on each call and passes it to the static periodFormatter.
 * That method forwards to the module and turns a null result into a NullPointerException.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.localisation.PeriodFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_PeriodFormatterFactory implements Factory<PeriodFormatter> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  public AppsCommonApplicationModule_PeriodFormatterFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  }

  @Override
  public PeriodFormatter get() {
    return periodFormatter(module, nativeLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_PeriodFormatterFactory create(
      AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_PeriodFormatterFactory(module, nativeLanguageRepositoryProvider);
  }

  /**
   * Shared by get() and by callers that already hold a repository; the repository argument itself
   * is passed on unchecked.
   */
  public static PeriodFormatter periodFormatter(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository) {
    return Preconditions.checkNotNullFromProvides(instance.periodFormatter(nativeLanguageRepository));
  }
}
