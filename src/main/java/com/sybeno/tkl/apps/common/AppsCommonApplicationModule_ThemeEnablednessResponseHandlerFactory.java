/*
 * Builds the ThemeEnablednessDeviceActivationResponseHandler binding from a single dependency, the
 * ThemesEnabledForLanguageManager, by delegating to
 * AppsCommonApplicationModule.themeEnablednessResponseHandler and refusing a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationResponseHandler;
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory implements Factory<ThemeEnablednessDeviceActivationResponseHandler> {
  private final AppsCommonApplicationModule module;

  /**
   * Resolved once per get(); whether the handler shares one manager with other consumers depends
   * on how this provider is bound, not on this class.
   */
  private final Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider;

  public AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory(AppsCommonApplicationModule module, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider) {
    this.module = module;
    this.themesEnabledForLanguageManagerProvider = themesEnabledForLanguageManagerProvider;
  }

  @Override
  public ThemeEnablednessDeviceActivationResponseHandler get() {
    // No caching here: each call reaches the module again, which decides whether a new handler is
    // made.
    return themeEnablednessResponseHandler(module, themesEnabledForLanguageManagerProvider.get());
  }

  public static AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory create(AppsCommonApplicationModule module, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider) {
    return new AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory(module, themesEnabledForLanguageManagerProvider);
  }

  /**
   * Throws NullPointerException if the module yields null.
   */
  public static ThemeEnablednessDeviceActivationResponseHandler themeEnablednessResponseHandler(AppsCommonApplicationModule module, ThemesEnabledForLanguageManager themesEnabledForLanguageManager) {
    return Preconditions.checkNotNullFromProvides(module.themeEnablednessResponseHandler(themesEnabledForLanguageManager));
  }
}
