/*
 * Exposes StartupModule.skinsMap as a Factory of ResourceToCollectionMap. Each get() goes through
 * the static skinsMap helper, which calls the module.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.ui.assets.ResourceToCollectionMap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_SkinsMapFactory implements Factory<ResourceToCollectionMap> {
    private final StartupModule module;

    public StartupModule_SkinsMapFactory(StartupModule module) {
        this.module = module;
    }

    @Override
    public ResourceToCollectionMap get() {
        return skinsMap(module);
    }

    public static StartupModule_SkinsMapFactory create(StartupModule module) {
        return new StartupModule_SkinsMapFactory(module);
    }

    public static ResourceToCollectionMap skinsMap(StartupModule instance) {
        // A null map from the module ends in a NullPointerException here, so consumers can rely on
        // a non-null value.
        return Preconditions.checkNotNullFromProvides(instance.skinsMap());
    }
}
