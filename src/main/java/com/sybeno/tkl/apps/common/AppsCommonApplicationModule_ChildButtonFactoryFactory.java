/*
 * Produces the ChildButtonFactory from a ResourceProvider and a LabelFactory. Both providers are
 * resolved at each get() and passed to the module's childButtonFactory method. The result is the
 * ChildButtonFactory type that AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory
 * consumes, so this factory sits below the child selection screens in the wiring.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.child.ChildButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ChildButtonFactoryFactory implements Factory<ChildButtonFactory> {
    private final AppsCommonApplicationModule module;

    /**
     * Despite its name, this field is a javax Provider of a ResourceProvider, and calling get() on
     * it yields the ResourceProvider itself.
     */
    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<LabelFactory> labelFactoryProvider;

    public AppsCommonApplicationModule_ChildButtonFactoryFactory(AppsCommonApplicationModule module,
            Provider<ResourceProvider> resourceProvider, Provider<LabelFactory> labelFactoryProvider) {
        this.module = module;
        this.resourceProvider = resourceProvider;
        this.labelFactoryProvider = labelFactoryProvider;
    }

    @Override
    public ChildButtonFactory get() {
        // The resource provider is resolved before the label factory, so an exception from the
        // first leaves the second and the module uncalled.
        return childButtonFactory(module, resourceProvider.get(), labelFactoryProvider.get());
    }

    public static AppsCommonApplicationModule_ChildButtonFactoryFactory create(
            AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
            Provider<LabelFactory> labelFactoryProvider) {
        return new AppsCommonApplicationModule_ChildButtonFactoryFactory(module, resourceProvider, labelFactoryProvider);
    }

    public static ChildButtonFactory childButtonFactory(AppsCommonApplicationModule instance,
            ResourceProvider resourceProvider, LabelFactory labelFactory) {
        // A null from the module becomes a NullPointerException. Otherwise the button factory is
        // returned as is.
        return Preconditions.checkNotNullFromProvides(instance.childButtonFactory(resourceProvider, labelFactory));
    }
}
