/*
 * A menu entry that opens its stored address through Gdx.net.openURI when clicked. Its label and
 * icon come from LocalizedMenuItem.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.badlogic.gdx.Gdx;
import com.sybeno.tkl.standard.library.language.TklBundle;

class OpenUrlMenuItem extends LocalizedMenuItem {

    private String url;

    OpenUrlMenuItem(TklBundle bundle, String menu, String url, String iconResourceName) {
        super(bundle, menu, iconResourceName);
        this.url = url;
    }

    @Override
    public void onclick() {
        Gdx.net.openURI(url);
    }
}
