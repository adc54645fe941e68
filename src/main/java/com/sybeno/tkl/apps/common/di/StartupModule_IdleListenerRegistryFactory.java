/*
 * Exposes an IdleListenerRegistryImpl under its IdleListenerRegistry type: get() takes the
 * implementation from its provider and passes it through StartupModule.idleListenerRegistry. Code
 * asking for the interface therefore receives whatever the module returns for that implementation.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.idle.IdleListenerRegistry;
import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_IdleListenerRegistryFactory implements Factory<IdleListenerRegistry> {
  private final StartupModule module;

  private final Provider<IdleListenerRegistryImpl> idleListenerRegistryImplProvider;

  public StartupModule_IdleListenerRegistryFactory(
      StartupModule module,
      Provider<IdleListenerRegistryImpl> idleListenerRegistryImplProvider) {
    this.module = module;
    this.idleListenerRegistryImplProvider = idleListenerRegistryImplProvider;
  }

  @Override
  public IdleListenerRegistry get() {
    // This factory caches nothing, so whether this registry is the same object that other
    // consumers of IdleListenerRegistryImpl see depends on the provider's scoping.
    return idleListenerRegistry(module, idleListenerRegistryImplProvider.get());
  }

  public static StartupModule_IdleListenerRegistryFactory create(StartupModule module,
      Provider<IdleListenerRegistryImpl> idleListenerRegistryImplProvider) {
    return new StartupModule_IdleListenerRegistryFactory(module, idleListenerRegistryImplProvider);
  }

  public static IdleListenerRegistry idleListenerRegistry(StartupModule instance,
      IdleListenerRegistryImpl idleListenerRegistryImpl) {
    return Preconditions.checkNotNullFromProvides(instance.idleListenerRegistry(idleListenerRegistryImpl));
  }
}
