/*
 * Builds the ExitActionNotifier binding by passing an ExitActionListener to
 * StartupModule.exitActionNotifier; get() fetches the listener from its provider on each call. The
 * static helper makes the same module call for a caller that already holds the listener.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.ExitActionListener;
import com.sybeno.tkl.ui.ExitActionNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ExitActionNotifierFactory implements Factory<ExitActionNotifier> {
  private final StartupModule module;

  private final Provider<ExitActionListener> exitActionListenerProvider;

  public StartupModule_ExitActionNotifierFactory(
      StartupModule module,
      Provider<ExitActionListener> exitActionListenerProvider) {
    this.module = module;
    this.exitActionListenerProvider = exitActionListenerProvider;
  }

  @Override
  public ExitActionNotifier get() {
    // Nothing is cached here: every call asks the provider again and reruns the module method, so
    // any reuse depends on how those are scoped.
    return exitActionNotifier(module, exitActionListenerProvider.get());
  }

  public static StartupModule_ExitActionNotifierFactory create(
      StartupModule module, Provider<ExitActionListener> exitActionListenerProvider) {
    return new StartupModule_ExitActionNotifierFactory(module, exitActionListenerProvider);
  }

  public static ExitActionNotifier exitActionNotifier(StartupModule instance,
      ExitActionListener exitActionListener) {
    return Preconditions.checkNotNullFromProvides(instance.exitActionNotifier(exitActionListener));
  }
}
