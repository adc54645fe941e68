/*
 * Wraps StartupModule.screenInputMultiplexer as a Factory. get() asks the module for a multiplexer
 * on every call, and only the module decides whether that is a new or a shared instance.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.InputMultiplexer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StartupModule_ScreenInputMultiplexerFactory implements Factory<InputMultiplexer> {
    private final StartupModule module;

    public StartupModule_ScreenInputMultiplexerFactory(StartupModule module) {
        this.module = module;
    }

    @Override
    public InputMultiplexer get() {
        return screenInputMultiplexer(module);
    }

    public static StartupModule_ScreenInputMultiplexerFactory create(StartupModule module) {
        return new StartupModule_ScreenInputMultiplexerFactory(module);
    }

    public static InputMultiplexer screenInputMultiplexer(StartupModule instance) {
        // If the module returns null, a NullPointerException is thrown here rather than later
        // where the multiplexer is used.
        return Preconditions.checkNotNullFromProvides(instance.screenInputMultiplexer());
    }
}
