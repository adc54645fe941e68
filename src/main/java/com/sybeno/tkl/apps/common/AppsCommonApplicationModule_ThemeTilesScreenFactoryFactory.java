/*
 * Supplies ThemeTilesScreenFactory by passing a base screen configuration and a category finder to
 * AppsCommonApplicationModule.themeTilesScreenFactory, rejecting a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory implements Factory<ThemeTilesScreenFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * The same TklBaseScreenConfiguration type also feeds the theme selection screen factory; this
   * field only holds the provider, which is resolved anew on each get().
   */
  private final Provider<TklBaseScreenConfiguration> baseScreenConfigurationProvider;

  private final Provider<CategoryFinder> categoryFinderProvider;

  public AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> baseScreenConfigurationProvider, Provider<CategoryFinder> categoryFinderProvider) {
    this.module = module;
    this.baseScreenConfigurationProvider = baseScreenConfigurationProvider;
    this.categoryFinderProvider = categoryFinderProvider;
  }

  @Override
  public ThemeTilesScreenFactory get() {
    // The configuration is resolved before the category finder; both are requested on every call,
    // and the module is invoked each time.
    return themeTilesScreenFactory(module, baseScreenConfigurationProvider.get(), categoryFinderProvider.get());
  }

  /**
   * Static counterpart of the constructor; stores the providers without resolving any of them.
   */
  public static AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory create(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> baseScreenConfigurationProvider, Provider<CategoryFinder> categoryFinderProvider) {
    return new AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory(module, baseScreenConfigurationProvider, categoryFinderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null instead of a factory.
   */
  public static ThemeTilesScreenFactory themeTilesScreenFactory(AppsCommonApplicationModule module, TklBaseScreenConfiguration baseScreenConfiguration, CategoryFinder categoryFinder) {
    return Preconditions.checkNotNullFromProvides(module.themeTilesScreenFactory(baseScreenConfiguration, categoryFinder));
  }
}
