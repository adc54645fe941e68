/*
 * Creates an adults menu with no entries, built only from the resource provider and bundle given
 * at construction.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class EmptyAdultsMenuFactory implements AdultsMenuFactory {

    private ResourceProvider resourceProvider;
    private TklBundle bundle;

    public EmptyAdultsMenuFactory(ResourceProvider resourceProvider, TklBundle bundle) {
        this.resourceProvider = resourceProvider;
        this.bundle = bundle;
    }

    @Override
    public AdultsMenu create(float width, float height, AdultsMenu.MenuListener listener) {
        return new AdultsMenu(resourceProvider, new EmptyAdultMenuItemProvider(), bundle);
    }

}
