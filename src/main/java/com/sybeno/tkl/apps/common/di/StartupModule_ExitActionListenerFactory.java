/*
 * Builds the ExitActionListener binding by passing a PopupAndScreenClosingExitListener taken from
 * its provider to StartupModule.exitActionListener. get() and the static exitActionListener helper
 * run the same module call, so a caller that already holds the listener can use the helper without
 * the factory.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.ExitActionListener;
import com.sybeno.tkl.ui.PopupAndScreenClosingExitListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ExitActionListenerFactory implements Factory<ExitActionListener> {
  private final StartupModule module;

  private final Provider<PopupAndScreenClosingExitListener> popupAndScreenClosingExitListenerProvider;

  public StartupModule_ExitActionListenerFactory(
      StartupModule module,
      Provider<PopupAndScreenClosingExitListener> popupAndScreenClosingExitListenerProvider) {
    this.module = module;
    this.popupAndScreenClosingExitListenerProvider = popupAndScreenClosingExitListenerProvider;
  }

  @Override
  public ExitActionListener get() {
    return exitActionListener(module, popupAndScreenClosingExitListenerProvider.get());
  }

  public static StartupModule_ExitActionListenerFactory create(
      StartupModule module,
      Provider<PopupAndScreenClosingExitListener> popupAndScreenClosingExitListenerProvider) {
    return new StartupModule_ExitActionListenerFactory(module, popupAndScreenClosingExitListenerProvider);
  }

  public static ExitActionListener exitActionListener(StartupModule instance,
      PopupAndScreenClosingExitListener popupAndScreenClosingExitListener) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing listener fails at injection rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.exitActionListener(popupAndScreenClosingExitListener));
  }
}
