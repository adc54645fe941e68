/*
 * Provides the PopupStack by passing the ScreenDisplay to StartupModule.popupStack, so popups are
 * tied to whichever ScreenDisplay that provider yields. The static popupStack method holds the
 * delegation and the null check, and get() goes through it.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_PopupStackFactory implements Factory<PopupStack> {
  private final StartupModule module;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  public StartupModule_PopupStackFactory(StartupModule module,
      Provider<ScreenDisplay> screenDisplayProvider) {
    this.module = module;
    this.screenDisplayProvider = screenDisplayProvider;
  }

  @Override
  public PopupStack get() {
    return popupStack(module, screenDisplayProvider.get());
  }

  public static StartupModule_PopupStackFactory create(StartupModule module,
      Provider<ScreenDisplay> screenDisplayProvider) {
    return new StartupModule_PopupStackFactory(module, screenDisplayProvider);
  }

  public static PopupStack popupStack(StartupModule module, ScreenDisplay screenDisplay) {
    // Throws NullPointerException if the module returns a null PopupStack.
    return Preconditions.checkNotNullFromProvides(module.popupStack(screenDisplay));
  }
}
