/*
 * Supplies SelectThemesScreenFactory by gathering five dependencies from providers and passing
 * them to AppsCommonApplicationModule.themeSelectionScreenFactory. The base screen configuration,
 * native-language repository, adults-menu flag, adults-menu factory and themes manager are all
 * resolved on each get(), in that order, with no result kept between calls. The static helper
 * takes the flag as a primitive boolean and rejects a null screen factory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory implements Factory<SelectThemesScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Supplies a boxed Boolean that get() unboxes when passing it to the static helper; a provider
   * that returns null makes get() throw NullPointerException before the module is reached.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider;

  public AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<Boolean> mustShowAdultsMenuProvider, Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.themesEnabledForLanguageManagerProvider = themesEnabledForLanguageManagerProvider;
  }

  @Override
  public SelectThemesScreenFactory get() {
    // Because arguments are evaluated left to right, a failure in any provider stops the later
    // providers from being asked; for example a null flag aborts before the adults-menu factory
    // and themes manager are resolved.
    return themeSelectionScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), themesEnabledForLanguageManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor; it stores the providers without resolving them and adds
   * no checks of its own.
   */
  public static AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory create(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<Boolean> mustShowAdultsMenuProvider, Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider) {
    return new AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, themesEnabledForLanguageManagerProvider);
  }

  /**
   * Callers that already hold the values can use this directly; it throws NullPointerException if
   * the module returns null.
   */
  public static SelectThemesScreenFactory themeSelectionScreenFactory(AppsCommonApplicationModule module, TklBaseScreenConfiguration tklBaseScreenConfiguration, NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory, ThemesEnabledForLanguageManager themesEnabledForLanguageManager) {
    return Preconditions.checkNotNullFromProvides(module.themeSelectionScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, themesEnabledForLanguageManager));
  }
}
