/*
 * Provides the ScreenDisplay by passing a WithLoadingScreenScreenDisplayImpl to
 * StartupModule.screenDisplay, mirroring the ScreenDisplayConfigurator factory, which takes the
 * same impl type. get() resolves the impl provider on every call and forwards through the static
 * method, which throws NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ScreenDisplayFactory implements Factory<ScreenDisplay> {
  private final StartupModule module;

  private final Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider;

  public StartupModule_ScreenDisplayFactory(StartupModule module,
      Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider) {
    this.module = module;
    this.withLoadingScreenScreenDisplayProvider = withLoadingScreenScreenDisplayProvider;
  }

  @Override
  public ScreenDisplay get() {
    return screenDisplay(module, withLoadingScreenScreenDisplayProvider.get());
  }

  public static StartupModule_ScreenDisplayFactory create(StartupModule module,
      Provider<WithLoadingScreenScreenDisplayImpl> withLoadingScreenScreenDisplayProvider) {
    return new StartupModule_ScreenDisplayFactory(module, withLoadingScreenScreenDisplayProvider);
  }

  public static ScreenDisplay screenDisplay(StartupModule module,
      WithLoadingScreenScreenDisplayImpl screenDisplay) {
    // The parameter is named screenDisplay but holds the WithLoadingScreenScreenDisplayImpl; the
    // module chooses what ScreenDisplay to return for it.
    return Preconditions.checkNotNullFromProvides(module.screenDisplay(screenDisplay));
  }
}
