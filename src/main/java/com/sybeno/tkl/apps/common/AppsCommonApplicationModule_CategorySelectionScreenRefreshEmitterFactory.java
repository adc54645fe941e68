/*
 * Supplies the CategorySelectionRefreshEmitter through the module's no-argument
 * categorySelectionScreenRefreshEmitter method and rejects a null result. Since only the module is
 * needed, get() and the static helper both reduce to that one call.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory implements Factory<CategorySelectionRefreshEmitter> {
    private final AppsCommonApplicationModule module;

    public AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory(
            AppsCommonApplicationModule module) {
        this.module = module;
    }

    @Override
    public CategorySelectionRefreshEmitter get() {
        return categorySelectionScreenRefreshEmitter(module);
    }

    public static AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory create(
            AppsCommonApplicationModule module) {
        return new AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory(module);
    }

    public static CategorySelectionRefreshEmitter categorySelectionScreenRefreshEmitter(
            AppsCommonApplicationModule instance) {
        // A null from the module raises a NullPointerException here. Each call asks the module
        // again rather than reusing an earlier emitter.
        return Preconditions.checkNotNullFromProvides(instance.categorySelectionScreenRefreshEmitter());
    }
}
