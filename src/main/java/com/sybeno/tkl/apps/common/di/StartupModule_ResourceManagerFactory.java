/*
 * Provides the ResourceManager by passing four values to StartupModule.resourceManager: the
 * Application, the libGDX AssetManager and two ResourceToCollectionMap values, one for skins and
 * one for texture atlases. get() resolves all four providers in declaration order and hands them
 * to the static method, which null-checks the module's result. It takes the same asset inputs as
 * the ResourceProvider factory, plus the Application.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.assets.AssetManager;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceToCollectionMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ResourceManagerFactory implements Factory<ResourceManager> {
  private final StartupModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * This skins map and the texture atlas map below share one type, so the compiler cannot catch
   * them being swapped; the constructor, create and get() must all keep skins before atlas.
   */
  private final Provider<ResourceToCollectionMap> skinsMapProvider;

  private final Provider<ResourceToCollectionMap> textureAtlasMapProvider;

  public StartupModule_ResourceManagerFactory(StartupModule module,
      Provider<Application> applicationProvider, Provider<AssetManager> assetManagerProvider,
      Provider<ResourceToCollectionMap> skinsMapProvider,
      Provider<ResourceToCollectionMap> textureAtlasMapProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.assetManagerProvider = assetManagerProvider;
    this.skinsMapProvider = skinsMapProvider;
    this.textureAtlasMapProvider = textureAtlasMapProvider;
  }

  @Override
  public ResourceManager get() {
    return resourceManager(module, applicationProvider.get(), assetManagerProvider.get(), skinsMapProvider.get(), textureAtlasMapProvider.get());
  }

  public static StartupModule_ResourceManagerFactory create(StartupModule module,
      Provider<Application> applicationProvider, Provider<AssetManager> assetManagerProvider,
      Provider<ResourceToCollectionMap> skinsMapProvider,
      Provider<ResourceToCollectionMap> textureAtlasMapProvider) {
    return new StartupModule_ResourceManagerFactory(module, applicationProvider, assetManagerProvider, skinsMapProvider, textureAtlasMapProvider);
  }

  public static ResourceManager resourceManager(StartupModule module, Application application,
      AssetManager assetManager, ResourceToCollectionMap skinsMap,
      ResourceToCollectionMap textureAtlasMap) {
    // Swapping skinsMap and textureAtlasMap here would still compile and would silently mix up the
    // two resource maps.
    return Preconditions.checkNotNullFromProvides(module.resourceManager(application, assetManager, skinsMap, textureAtlasMap));
  }
}
