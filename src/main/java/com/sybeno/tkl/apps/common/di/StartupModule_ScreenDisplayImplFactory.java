/*
 * Makes StartupModule's screenDisplayImpl method available to the dependency graph as a Factory of
 * WithLoadingScreenScreenDisplayImpl. The constructor stores the module and five providers without
 * reading them. Each get() call resolves every provider at that moment and passes the values to
 * the static screenDisplayImpl helper. That helper calls the module and rejects a null result. The
 * static create and screenDisplayImpl methods let callers build the factory, or call the module
 * directly when they already have the arguments.
 */
package com.sybeno.tkl.apps.common.di;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputMultiplexer;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.loading.LoadingScreenFactory;
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StartupModule_ScreenDisplayImplFactory implements Factory<WithLoadingScreenScreenDisplayImpl> {
    private final StartupModule module;

    private final Provider<Application> applicationProvider;

    private final Provider<Graphics> graphicsProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<InputMultiplexer> inputProvider;

    private final Provider<LoadingScreenFactory> loadingScreenFactoryProvider;

    public StartupModule_ScreenDisplayImplFactory(StartupModule module, Provider<Application> applicationProvider, Provider<Graphics> graphicsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<InputMultiplexer> inputProvider, Provider<LoadingScreenFactory> loadingScreenFactoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.graphicsProvider = graphicsProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.inputProvider = inputProvider;
        this.loadingScreenFactoryProvider = loadingScreenFactoryProvider;
    }

    @Override
    public WithLoadingScreenScreenDisplayImpl get() {
        // All five providers are read again on every call. Whether the display shares its
        // Application, Graphics, ResourceManager, input multiplexer or loading screen factory with
        // other objects depends on how those providers cache, not on this class.
        return screenDisplayImpl(module, applicationProvider.get(), graphicsProvider.get(), resourceManagerProvider.get(), inputProvider.get(), loadingScreenFactoryProvider.get());
    }

    public static StartupModule_ScreenDisplayImplFactory create(StartupModule module, Provider<Application> applicationProvider, Provider<Graphics> graphicsProvider, Provider<ResourceManager> resourceManagerProvider, Provider<InputMultiplexer> inputProvider, Provider<LoadingScreenFactory> loadingScreenFactoryProvider) {
        return new StartupModule_ScreenDisplayImplFactory(module, applicationProvider, graphicsProvider, resourceManagerProvider, inputProvider, loadingScreenFactoryProvider);
    }

    public static WithLoadingScreenScreenDisplayImpl screenDisplayImpl(StartupModule instance, Application application, Graphics graphics, ResourceManager resourceManager, InputMultiplexer inputMultiplexer, LoadingScreenFactory loadingScreenFactory) {
        // checkNotNullFromProvides throws a NullPointerException when the module method returns
        // null, so get() never hands out a null display.
        return Preconditions.checkNotNullFromProvides(instance.screenDisplayImpl(application, graphics, resourceManager, inputMultiplexer, loadingScreenFactory));
    }
}
