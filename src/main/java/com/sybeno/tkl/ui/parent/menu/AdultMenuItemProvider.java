/*
 * Supplies the entries for the adults menu and sets the listener their clicks reach.
 */
package com.sybeno.tkl.ui.parent.menu;

import java.util.Collection;

public interface AdultMenuItemProvider {
    Collection provideMenuItems();

    void setListener(AdultMenuItemProviderListener listener);
}
