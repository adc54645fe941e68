/*
 * Produces the ChildSelectionFlow, the type CategorySelectionUiFlow receives from its own factory.
 * At each get() it resolves five dependencies and passes them positionally to the module's
 * childSelectionFlow method. They are the group screen factory and the per-child screen factory
 * produced by sibling factories in this package, a ScreenDisplay, the ChildRepository, and a
 * holder of a Runnable. The ScreenDisplay and holder types are also required by the category
 * selection flow factory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactory;
import com.sybeno.tkl.ui.child.ChildSelectionFlow;
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ChildSelectionFlowFactory implements Factory<ChildSelectionFlow> {
    private final AppsCommonApplicationModule module;

    /**
     * Group-level screen factory, the type built by
     * AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory. It is kept separate
     * from the per-child screen factory in the next field.
     */
    private final Provider<ChildGroupSelectionScreenFactory> groupSelectionScreenFactoryProvider;

    private final Provider<ChildSelectionScreenFactory> childSelectionScreenFactoryProvider;

    private final Provider<ScreenDisplay> screenDisplayProvider;

    private final Provider<ChildRepository> childRepositoryProvider;

    /**
     * The holder object itself is passed on, not a Runnable taken out of it, and the category
     * selection flow takes this same type.
     */
    private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

    public AppsCommonApplicationModule_ChildSelectionFlowFactory(AppsCommonApplicationModule module,
            Provider<ChildGroupSelectionScreenFactory> groupSelectionScreenFactoryProvider,
            Provider<ChildSelectionScreenFactory> childSelectionScreenFactoryProvider,
            Provider<ScreenDisplay> screenDisplayProvider,
            Provider<ChildRepository> childRepositoryProvider,
            Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider) {
        this.module = module;
        this.groupSelectionScreenFactoryProvider = groupSelectionScreenFactoryProvider;
        this.childSelectionScreenFactoryProvider = childSelectionScreenFactoryProvider;
        this.screenDisplayProvider = screenDisplayProvider;
        this.childRepositoryProvider = childRepositoryProvider;
        this.screenCloserHolderProvider = screenCloserHolderProvider;
    }

    @Override
    public ChildSelectionFlow get() {
        // Resolves the five providers left to right on each call and builds the flow through the
        // module. An exception from any provider skips the module call.
        return childSelectionFlow(module, groupSelectionScreenFactoryProvider.get(), childSelectionScreenFactoryProvider.get(), screenDisplayProvider.get(), childRepositoryProvider.get(), screenCloserHolderProvider.get());
    }

    public static AppsCommonApplicationModule_ChildSelectionFlowFactory create(
            AppsCommonApplicationModule module,
            Provider<ChildGroupSelectionScreenFactory> groupSelectionScreenFactoryProvider,
            Provider<ChildSelectionScreenFactory> childSelectionScreenFactoryProvider,
            Provider<ScreenDisplay> screenDisplayProvider,
            Provider<ChildRepository> childRepositoryProvider,
            Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider) {
        return new AppsCommonApplicationModule_ChildSelectionFlowFactory(module, groupSelectionScreenFactoryProvider, childSelectionScreenFactoryProvider, screenDisplayProvider, childRepositoryProvider, screenCloserHolderProvider);
    }

    public static ChildSelectionFlow childSelectionFlow(AppsCommonApplicationModule instance,
            ChildGroupSelectionScreenFactory groupSelectionScreenFactory,
            ChildSelectionScreenFactory childSelectionScreenFactory, ScreenDisplay screenDisplay,
            ChildRepository childRepository, UpdatableHolder<Runnable> screenCloserHolder) {
        // The argument order must match the module method's parameters: group factory, child
        // factory, display, repository, holder. A null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.childSelectionFlow(groupSelectionScreenFactory, childSelectionScreenFactory, screenDisplay, childRepository, screenCloserHolder));
    }
}
