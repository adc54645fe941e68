/*
 * Offers StartupModule.spriteBatch through the Factory interface. Both get() and the static helper
 * delegate to the module on each call.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_SpriteBatchFactory implements Factory<SpriteBatch> {
    private final StartupModule module;

    public StartupModule_SpriteBatchFactory(StartupModule module) {
        this.module = module;
    }

    @Override
    public SpriteBatch get() {
        return spriteBatch(module);
    }

    public static StartupModule_SpriteBatchFactory create(StartupModule module) {
        return new StartupModule_SpriteBatchFactory(module);
    }

    public static SpriteBatch spriteBatch(StartupModule instance) {
        // The module's result is checked for null. A missing batch fails here, at injection,
        // instead of at the first draw.
        return Preconditions.checkNotNullFromProvides(instance.spriteBatch());
    }
}
