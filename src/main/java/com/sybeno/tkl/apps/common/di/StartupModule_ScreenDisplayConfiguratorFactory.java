/*
 * Provides the ScreenDisplayConfigurator by passing a WithLoadingScreenScreenDisplayImpl to
 * StartupModule.screenDisplayConfigurator. The ScreenDisplay factory takes the same impl type, so
 * one impl can back both the configurator and the display when its provider is shared. get()
 * forwards through the static method, which null-checks the module's result.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator;
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ScreenDisplayConfiguratorFactory implements Factory<ScreenDisplayConfigurator> {
  private final StartupModule module;

  /**
   * Typed to the concrete impl rather than to ScreenDisplayConfigurator; the module method decides
   * how it is exposed.
   */
  private final Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider;

  public StartupModule_ScreenDisplayConfiguratorFactory(StartupModule module,
      Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider) {
    this.module = module;
    this.withLoadingScreenScreenDisplayProvider = withLoadingScreenScreenDisplayProvider;
  }

  @Override
  public ScreenDisplayConfigurator get() {
    return screenDisplayConfigurator(module, withLoadingScreenScreenDisplayProvider.get());
  }

  public static StartupModule_ScreenDisplayConfiguratorFactory create(StartupModule module,
      Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider) {
    return new StartupModule_ScreenDisplayConfiguratorFactory(module, withLoadingScreenScreenDisplayProvider);
  }

  public static ScreenDisplayConfigurator screenDisplayConfigurator(StartupModule module,
      WithLoadingScreenScreenDisplayImpl withLoadingScreenScreenDisplay) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.screenDisplayConfigurator(withLoadingScreenScreenDisplay));
  }
}
