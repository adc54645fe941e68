/*
 * Supplies a menu with no entries. With nothing to click, the listener given to setListener is
 * simply discarded.
 */
package com.sybeno.tkl.ui.parent.menu;

import java.util.Collection;
import java.util.Collections;

public class EmptyAdultMenuItemProvider implements AdultMenuItemProvider {

    @Override
    public Collection provideMenuItems() {
        return Collections.emptyList();
    }

    @Override
    public void setListener(AdultMenuItemProviderListener listener) {
    }
}
