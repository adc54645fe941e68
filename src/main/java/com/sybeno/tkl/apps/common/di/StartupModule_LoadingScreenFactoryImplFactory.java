/*
 * Builds the LoadingScreenFactoryImpl from three dependencies: a ResourceManager, a
 * ResourceProvider and a SpriteBatch. Each is fetched from its own provider and passed to
 * StartupModule.loadingScreenFactoryImpl. The static helper makes the same call with objects
 * already resolved, taking them in the same order as the module method.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_LoadingScreenFactoryImplFactory implements Factory<LoadingScreenFactoryImpl> {
  private final StartupModule module;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Despite the name, this field is the javax.inject Provider of a ResourceProvider; calling get()
   * on it yields the ResourceProvider that is passed to the module.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SpriteBatch> spriteBatchProvider;

  public StartupModule_LoadingScreenFactoryImplFactory(
      StartupModule module,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SpriteBatch> spriteBatchProvider) {
    this.module = module;
    this.resourceManagerProvider = resourceManagerProvider;
    this.resourceProvider = resourceProvider;
    this.spriteBatchProvider = spriteBatchProvider;
  }

  @Override
  public LoadingScreenFactoryImpl get() {
    // Arguments are resolved left to right: the resource manager first, then the resource
    // provider, then the sprite batch.
    return loadingScreenFactoryImpl(module, resourceManagerProvider.get(), resourceProvider.get(), spriteBatchProvider.get());
  }

  public static StartupModule_LoadingScreenFactoryImplFactory create(
      StartupModule module, Provider<ResourceManager> resourceManagerProvider,
      Provider<ResourceProvider> resourceProvider, Provider<SpriteBatch> spriteBatchProvider) {
    return new StartupModule_LoadingScreenFactoryImplFactory(module, resourceManagerProvider, resourceProvider, spriteBatchProvider);
  }

  public static LoadingScreenFactoryImpl loadingScreenFactoryImpl(StartupModule instance,
      ResourceManager resourceManager, ResourceProvider resourceProvider, SpriteBatch spriteBatch) {
    return Preconditions.checkNotNullFromProvides(instance.loadingScreenFactoryImpl(resourceManager, resourceProvider, spriteBatch));
  }
}
