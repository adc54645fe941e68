/*
 * Produces the ChildSelectionScreenFactory from a TklBaseScreenConfiguration and a
 * ChildButtonFactory, resolving both at each get() and delegating to the module's
 * childSelectionScreenFactory. Its ChildButtonFactory input is the type
 * AppsCommonApplicationModule_ChildButtonFactoryFactory produces. Its output fills the per-child
 * screen slot of AppsCommonApplicationModule_ChildSelectionFlowFactory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.child.ChildButtonFactory;
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory implements Factory<ChildSelectionScreenFactory> {
    private final AppsCommonApplicationModule module;

    /**
     * The group selection screen factory receives this same configuration type.
     */
    private final Provider<TklBaseScreenConfiguration> configurationProvider;

    private final Provider<ChildButtonFactory> childButtonFactoryProvider;

    public AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory(
            AppsCommonApplicationModule module,
            Provider<TklBaseScreenConfiguration> configurationProvider,
            Provider<ChildButtonFactory> childButtonFactoryProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.childButtonFactoryProvider = childButtonFactoryProvider;
    }

    @Override
    public ChildSelectionScreenFactory get() {
        // The configuration resolves before the button factory, and an exception from either
        // leaves the module uncalled.
        return childSelectionScreenFactory(module, configurationProvider.get(), childButtonFactoryProvider.get());
    }

    public static AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory create(
            AppsCommonApplicationModule module,
            Provider<TklBaseScreenConfiguration> configurationProvider,
            Provider<ChildButtonFactory> childButtonFactoryProvider) {
        return new AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory(module, configurationProvider, childButtonFactoryProvider);
    }

    public static ChildSelectionScreenFactory childSelectionScreenFactory(
            AppsCommonApplicationModule instance, TklBaseScreenConfiguration configuration,
            ChildButtonFactory childButtonFactory) {
        // A null from the module becomes a NullPointerException. Otherwise the screen factory is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(instance.childSelectionScreenFactory(configuration, childButtonFactory));
    }
}
