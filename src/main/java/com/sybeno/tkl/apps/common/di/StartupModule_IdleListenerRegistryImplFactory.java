/*
 * Creates the IdleListenerRegistryImpl binding by calling StartupModule.idleListenerRegistryImpl
 * with no dependencies, so the module method is its only source.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_IdleListenerRegistryImplFactory implements Factory<IdleListenerRegistryImpl> {
  private final StartupModule module;

  public StartupModule_IdleListenerRegistryImplFactory(StartupModule module) {
    this.module = module;
  }

  @Override
  public IdleListenerRegistryImpl get() {
    return idleListenerRegistryImpl(module);
  }

  public static StartupModule_IdleListenerRegistryImplFactory create(StartupModule module) {
    return new StartupModule_IdleListenerRegistryImplFactory(module);
  }

  public static IdleListenerRegistryImpl idleListenerRegistryImpl(StartupModule instance) {
    // Each get() reruns the module method, and a null result throws NullPointerException instead
    // of being returned as the registry.
    return Preconditions.checkNotNullFromProvides(instance.idleListenerRegistryImpl());
  }
}
