/*
 * Provides the ResourceProvider by passing the libGDX AssetManager and the skins and texture atlas
 * ResourceToCollectionMap values to StartupModule.resourceProvider. get() resolves the three
 * providers left to right and forwards to the static method, which throws NullPointerException if
 * the module returns null. Unlike the ResourceManager factory, it takes no Application.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.assets.AssetManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.ResourceToCollectionMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ResourceProviderFactory implements Factory<ResourceProvider> {
  private final StartupModule module;

  private final Provider<AssetManager> assetManagerProvider;

  /**
   * Both map providers have the type ResourceToCollectionMap, so only their position tells them
   * apart; skins must stay ahead of the texture atlas map in every signature here.
   */
  private final Provider<ResourceToCollectionMap> skinsMapProvider;

  private final Provider<ResourceToCollectionMap> textureAtlasMapProvider;

  public StartupModule_ResourceProviderFactory(StartupModule module,
      Provider<AssetManager> assetManagerProvider, Provider<ResourceToCollectionMap> skinsMapProvider,
      Provider<ResourceToCollectionMap> textureAtlasMapProvider) {
    this.module = module;
    this.assetManagerProvider = assetManagerProvider;
    this.skinsMapProvider = skinsMapProvider;
    this.textureAtlasMapProvider = textureAtlasMapProvider;
  }

  @Override
  public ResourceProvider get() {
    return resourceProvider(module, assetManagerProvider.get(), skinsMapProvider.get(), textureAtlasMapProvider.get());
  }

  public static StartupModule_ResourceProviderFactory create(StartupModule module,
      Provider<AssetManager> assetManagerProvider, Provider<ResourceToCollectionMap> skinsMapProvider,
      Provider<ResourceToCollectionMap> textureAtlasMapProvider) {
    return new StartupModule_ResourceProviderFactory(module, assetManagerProvider, skinsMapProvider, textureAtlasMapProvider);
  }

  public static ResourceProvider resourceProvider(StartupModule module, AssetManager assetManager,
      ResourceToCollectionMap skinsMap, ResourceToCollectionMap textureAtlasMap) {
    // The module receives the maps in skins-then-atlas order.
    return Preconditions.checkNotNullFromProvides(module.resourceProvider(assetManager, skinsMap, textureAtlasMap));
  }
}
