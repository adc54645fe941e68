/*
 * Supplies the LanguageNameInItsOwnLanguage component by resolving a TklBundleFactory. It then
 * calls AppsCommonApplicationModule.languageNameInItsOwnLanguage through a static helper that
 * rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.standard.library.language.TklBundleFactory;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory implements Factory<LanguageNameInItsOwnLanguage> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBundleFactory> tklBundleFactoryProvider;

  public AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory(
      AppsCommonApplicationModule module, Provider<TklBundleFactory> tklBundleFactoryProvider) {
    this.module = module;
    this.tklBundleFactoryProvider = tklBundleFactoryProvider;
  }

  @Override
  public LanguageNameInItsOwnLanguage get() {
    // One bundle-factory lookup and one module call per get(). This component is also the type
    // that the learning-language screen factory in this package takes as input.
    return languageNameInItsOwnLanguage(module, tklBundleFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory create(
      AppsCommonApplicationModule module, Provider<TklBundleFactory> tklBundleFactoryProvider) {
    return new AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory(module, tklBundleFactoryProvider);
  }

  public static LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage(
      AppsCommonApplicationModule instance, TklBundleFactory tklBundleFactory) {
    return Preconditions.checkNotNullFromProvides(instance.languageNameInItsOwnLanguage(tklBundleFactory));
  }
}
