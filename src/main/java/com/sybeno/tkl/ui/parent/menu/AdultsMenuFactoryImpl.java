/*
 * Builds an adults menu from the shared resource and item providers and a bundle that each create
 * call fetches from the native language repository, then runs the menu's first initialize step.
 * The caller still has to invoke initialize() once the menu is sized, as AbstractAdultScreen does
 * after adding it to the stage.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class AdultsMenuFactoryImpl implements AdultsMenuFactory {
    private final ResourceProvider resourceProvider;
    private final AdultMenuItemProvider menuItemProvider;
    private final NativeLanguageRepository nativeLanguageRepository;

    public AdultsMenuFactoryImpl(ResourceProvider resourceProvider, AdultMenuItemProvider menuItemProvider, NativeLanguageRepository nativeLanguageRepository) {
        this.resourceProvider = resourceProvider;
        this.menuItemProvider = menuItemProvider;
        this.nativeLanguageRepository = nativeLanguageRepository;
    }

    @Override
    public AdultsMenu create(float worldWidth, float worldHeight, AdultsMenu.MenuListener listener) {
        return new AdultsMenu(resourceProvider, menuItemProvider, nativeLanguageRepository.getBundle()).initialize(worldWidth, worldHeight, listener);
    }
}
