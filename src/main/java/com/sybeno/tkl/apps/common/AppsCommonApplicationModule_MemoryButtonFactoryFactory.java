/*
 * Provides a MemoryButtonFactory by passing the ResourceProvider obtained from the stored provider
 * to the module's memoryButtonFactory method. The call goes through a static helper that throws
 * NullPointerException if the module returns null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MemoryButtonFactoryFactory implements Factory<MemoryButtonFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public AppsCommonApplicationModule_MemoryButtonFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call resolves the ResourceProvider anew and asks the module again; this class keeps no
   * earlier result.
   */
  @Override
  public MemoryButtonFactory get() {
    return memoryButtonFactory(module, resourceProvider.get());
  }

  public static AppsCommonApplicationModule_MemoryButtonFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
    return new AppsCommonApplicationModule_MemoryButtonFactoryFactory(module, resourceProvider);
  }

  /**
   * Callable directly with a resolved ResourceProvider, bypassing the provider.
   */
  public static MemoryButtonFactory memoryButtonFactory(AppsCommonApplicationModule module,
      ResourceProvider resourceProvider) {
    return Preconditions.checkNotNullFromProvides(module.memoryButtonFactory(resourceProvider));
  }
}
