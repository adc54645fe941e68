/*
 * Supplies a ChooseLanguagesScreenFactory by resolving the base screen configuration, the
 * native-language repository, the adults-menu flag, an adults-menu factory and the own-language
 * name helper, then calling the module's settingsScreenFactory method. Providers are stored at
 * construction and only read in get(), so dependencies are resolved lazily and again on every
 * request. The boolean flag is unboxed on the way, and the static helper rejects a null result
 * from the module.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_SettingsScreenFactoryFactory
    implements Factory<ChooseLanguagesScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Boxed Boolean provider for the adults-menu flag; a null value fails with NullPointerException
   * when get() unboxes it for the primitive parameter.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider;

  public AppsCommonApplicationModule_SettingsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.languageNameInItsOwnLanguageProvider = languageNameInItsOwnLanguageProvider;
  }

  /**
   * Providers are resolved left to right: configuration, native language repository, flag, menu
   * factory, then language name helper.
   */
  @Override
  public ChooseLanguagesScreenFactory get() {
    return settingsScreenFactory(
        module,
        tklBaseScreenConfigurationProvider.get(),
        nativeLanguageRepositoryProvider.get(),
        mustShowAdultsMenuProvider.get(),
        adultsMenuFactoryProvider.get(),
        languageNameInItsOwnLanguageProvider.get());
  }

  /**
   * Static equivalent of the constructor, storing the five providers with no validation.
   */
  public static AppsCommonApplicationModule_SettingsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider) {
    return new AppsCommonApplicationModule_SettingsScreenFactoryFactory(
        module,
        tklBaseScreenConfigurationProvider,
        nativeLanguageRepositoryProvider,
        mustShowAdultsMenuProvider,
        adultsMenuFactoryProvider,
        languageNameInItsOwnLanguageProvider);
  }

  /**
   * Accepts the flag as a primitive boolean, so direct callers must already hold a non-null value.
   */
  public static ChooseLanguagesScreenFactory settingsScreenFactory(
      AppsCommonApplicationModule instance,
      TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository,
      boolean mustShowAdultsMenu,
      AdultsMenuFactory adultsMenuFactory,
      LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage) {
    // Returns the module's screen factory unchanged when it is non-null and throws
    // NullPointerException otherwise.
    return Preconditions.checkNotNullFromProvides(
        instance.settingsScreenFactory(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            languageNameInItsOwnLanguage));
  }
}
