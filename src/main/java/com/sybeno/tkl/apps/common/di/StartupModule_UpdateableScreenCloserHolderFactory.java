/*
 * Provides the UpdatableHolder of Runnable from StartupModule.updateableScreenCloserHolder. Each
 * get() calls the module again, so whether every consumer shares one holder depends on the
 * module's own caching.
 */
package com.sybeno.tkl.apps.common.di;

import com.sybeno.tkl.standard.library.UpdatableHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_UpdateableScreenCloserHolderFactory implements Factory<UpdatableHolder<Runnable>> {
    private final StartupModule module;

    public StartupModule_UpdateableScreenCloserHolderFactory(StartupModule module) {
        this.module = module;
    }

    @Override
    public UpdatableHolder<Runnable> get() {
        return updateableScreenCloserHolder(module);
    }

    public static StartupModule_UpdateableScreenCloserHolderFactory create(StartupModule module) {
        return new StartupModule_UpdateableScreenCloserHolderFactory(module);
    }

    public static UpdatableHolder<Runnable> updateableScreenCloserHolder(StartupModule instance) {
        // checkNotNullFromProvides makes a null holder fail at this point, so injected code never
        // receives null.
        return Preconditions.checkNotNullFromProvides(instance.updateableScreenCloserHolder());
    }
}
