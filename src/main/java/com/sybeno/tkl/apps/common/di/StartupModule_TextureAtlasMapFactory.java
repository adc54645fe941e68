/*
 * Exposes StartupModule.textureAtlasMap as a Factory of ResourceToCollectionMap. It has the same
 * type as the skins map factory, and only the module method each one calls sets them apart.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.assets.ResourceToCollectionMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_TextureAtlasMapFactory implements Factory<ResourceToCollectionMap> {
    private final StartupModule module;

    public StartupModule_TextureAtlasMapFactory(StartupModule module) {
        this.module = module;
    }

    @Override
    public ResourceToCollectionMap get() {
        return textureAtlasMap(module);
    }

    public static StartupModule_TextureAtlasMapFactory create(StartupModule module) {
        return new StartupModule_TextureAtlasMapFactory(module);
    }

    public static ResourceToCollectionMap textureAtlasMap(StartupModule instance) {
        // The module is called on every request, and a null result raises a NullPointerException
        // before the map is injected.
        return Preconditions.checkNotNullFromProvides(instance.textureAtlasMap());
    }
}
