/*
 * Provides a PopupAndScreenClosingExitListener built by
 * StartupModule.popupAndScreenClosingExitListener from a PopupStack and a Holder<Runnable> bound
 * as the screen closer holder. get() resolves both providers, popup stack first, then passes them
 * to the static method, which throws NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.ui.PopupAndScreenClosingExitListener;
import com.sybeno.tkl.ui.commons.popups.PopupStack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_PopupAndScreenClosingExitListenerFactory implements Factory<PopupAndScreenClosingExitListener> {
  private final StartupModule module;

  private final Provider<PopupStack> popupStackProvider;

  /**
   * Declared as Holder<Runnable>, the same type StartupModule_ScreenCloserHolderFactory produces
   * from an UpdatableHolder, so the listener receives that Holder type rather than the
   * UpdatableHolder.
   */
  private final Provider<Holder<Runnable>> screenCloserHolderProvider;

  public StartupModule_PopupAndScreenClosingExitListenerFactory(StartupModule module,
      Provider<PopupStack> popupStackProvider,
      Provider<Holder<Runnable>> screenCloserHolderProvider) {
    this.module = module;
    this.popupStackProvider = popupStackProvider;
    this.screenCloserHolderProvider = screenCloserHolderProvider;
  }

  @Override
  public PopupAndScreenClosingExitListener get() {
    // Both providers are read on every call; this factory keeps neither value.
    return popupAndScreenClosingExitListener(module, popupStackProvider.get(), screenCloserHolderProvider.get());
  }

  public static StartupModule_PopupAndScreenClosingExitListenerFactory create(
      StartupModule module, Provider<PopupStack> popupStackProvider,
      Provider<Holder<Runnable>> screenCloserHolderProvider) {
    return new StartupModule_PopupAndScreenClosingExitListenerFactory(module, popupStackProvider, screenCloserHolderProvider);
  }

  public static PopupAndScreenClosingExitListener popupAndScreenClosingExitListener(
      StartupModule module, PopupStack popupStack, Holder<Runnable> screenCloserHolder) {
    return Preconditions.checkNotNullFromProvides(module.popupAndScreenClosingExitListener(popupStack, screenCloserHolder));
  }
}
