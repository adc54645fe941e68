/*
 * Builds the root InputProcessor by handing an IdleListenerRegistryImpl, the screen
 * InputMultiplexer and an ExitActionNotifier to StartupModule.rootInputProcessor. The module
 * method decides how these three are combined into one processor; this factory only resolves the
 * providers on each get() call, forwards them through the static method and rejects a null result.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.sybeno.tkl.ui.ExitActionNotifier;
import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_RootInputProcessorFactory implements Factory<InputProcessor> {
  private final StartupModule module;

  /**
   * Typed to the concrete IdleListenerRegistryImpl, so the module method receives the impl rather
   * than an interface.
   */
  private final Provider<IdleListenerRegistryImpl> idleListenerRegistryProvider;

  private final Provider<InputMultiplexer> screenMultiplexerProvider;

  private final Provider<ExitActionNotifier> exitActionNotifierProvider;

  public StartupModule_RootInputProcessorFactory(StartupModule module,
      Provider<IdleListenerRegistryImpl> idleListenerRegistryProvider,
      Provider<InputMultiplexer> screenMultiplexerProvider,
      Provider<ExitActionNotifier> exitActionNotifierProvider) {
    this.module = module;
    this.idleListenerRegistryProvider = idleListenerRegistryProvider;
    this.screenMultiplexerProvider = screenMultiplexerProvider;
    this.exitActionNotifierProvider = exitActionNotifierProvider;
  }

  @Override
  public InputProcessor get() {
    // Providers are read in the order idle registry, screen multiplexer, exit notifier; a provider
    // that throws stops the later ones from being read.
    return rootInputProcessor(module, idleListenerRegistryProvider.get(), screenMultiplexerProvider.get(), exitActionNotifierProvider.get());
  }

  public static StartupModule_RootInputProcessorFactory create(StartupModule module,
      Provider<IdleListenerRegistryImpl> idleListenerRegistryProvider,
      Provider<InputMultiplexer> screenMultiplexerProvider,
      Provider<ExitActionNotifier> exitActionNotifierProvider) {
    return new StartupModule_RootInputProcessorFactory(module, idleListenerRegistryProvider, screenMultiplexerProvider, exitActionNotifierProvider);
  }

  public static InputProcessor rootInputProcessor(StartupModule module,
      IdleListenerRegistryImpl idleListenerRegistry, InputMultiplexer screenMultiplexer,
      ExitActionNotifier exitActionNotifier) {
    return Preconditions.checkNotNullFromProvides(module.rootInputProcessor(idleListenerRegistry, screenMultiplexer, exitActionNotifier));
  }
}
