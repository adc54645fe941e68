/*
 * Produces the ChildGroupSelectionScreenFactory from a ChildRepository and a
 * TklBaseScreenConfiguration, resolving both at each get() and passing them to the module. The
 * repository is the type AppsCommonApplicationModule_ChildRepositoryFactory builds from
 * Preferences. The result fills the group selection slot of
 * AppsCommonApplicationModule_ChildSelectionFlowFactory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory implements Factory<ChildGroupSelectionScreenFactory> {
    private final AppsCommonApplicationModule module;

    /**
     * AppsCommonApplicationModule_ChildSelectionFlowFactory requires this repository type too.
     */
    private final Provider<ChildRepository> childRepositoryProvider;

    private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

    public AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory(
            AppsCommonApplicationModule module,
            Provider<ChildRepository> childRepositoryProvider,
            Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider) {
        this.module = module;
        this.childRepositoryProvider = childRepositoryProvider;
        this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    }

    @Override
    public ChildGroupSelectionScreenFactory get() {
        // Resolves the repository before the configuration, following the argument order. A
        // provider that throws stops the call before the module is reached.
        return childGroupSelectionScreenFactory(module, childRepositoryProvider.get(), tklBaseScreenConfigurationProvider.get());
    }

    public static AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory create(
            AppsCommonApplicationModule module, Provider<ChildRepository> childRepositoryProvider,
            Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider) {
        return new AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory(module, childRepositoryProvider, tklBaseScreenConfigurationProvider);
    }

    /**
     * Static form for callers already holding both values. A null return from the module becomes a
     * NullPointerException, so no null screen factory reaches the child selection flow.
     */
    public static ChildGroupSelectionScreenFactory childGroupSelectionScreenFactory(
            AppsCommonApplicationModule instance, ChildRepository childRepository,
            TklBaseScreenConfiguration tklBaseScreenConfiguration) {
        return Preconditions.checkNotNullFromProvides(instance.childGroupSelectionScreenFactory(childRepository, tklBaseScreenConfiguration));
    }
}
