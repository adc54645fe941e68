/*
 * Produces the ChildRepository by handing libGDX Preferences to the module's childRepository
 * method, resolving Preferences anew at each get(). Both the child group selection screen factory
 * and the child selection flow factory in this package take this repository type.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Preferences;
import com.sybeno.tkl.service.api.child.ChildRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_ChildRepositoryFactory implements Factory<ChildRepository> {
    private final AppsCommonApplicationModule module;

    private final Provider<Preferences> preferencesProvider;

    public AppsCommonApplicationModule_ChildRepositoryFactory(AppsCommonApplicationModule module,
            Provider<Preferences> preferencesProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public ChildRepository get() {
        // No repository is kept here, so each call builds one through the module.
        return childRepository(module, preferencesProvider.get());
    }

    public static AppsCommonApplicationModule_ChildRepositoryFactory create(
            AppsCommonApplicationModule module, Provider<Preferences> preferencesProvider) {
        return new AppsCommonApplicationModule_ChildRepositoryFactory(module, preferencesProvider);
    }

    public static ChildRepository childRepository(AppsCommonApplicationModule instance,
            Preferences preferences) {
        // A null repository from the module raises a NullPointerException here instead of reaching
        // those consumers.
        return Preconditions.checkNotNullFromProvides(instance.childRepository(preferences));
    }
}
