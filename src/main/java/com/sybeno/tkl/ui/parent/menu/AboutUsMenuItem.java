/*
 * Menu entry labelled by the bundle key about.us with the about icon; a click forwards to the
 * listener's about-us callback.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceNames;

class AboutUsMenuItem extends LocalizedMenuItem {
    private AdultMenuItemProviderListener listener;

    public AboutUsMenuItem(TklBundle bundle, AdultMenuItemProviderListener listener) {
        super(bundle, "about.us", ResourceNames.ABOUT_ICON);
        this.listener = listener;
    }

    @Override
    public void onclick() {
        listener.onAboutUsRequested();
    }
}
