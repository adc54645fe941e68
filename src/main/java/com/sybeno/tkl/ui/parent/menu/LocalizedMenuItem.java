/*
 * Base for menu entries that have a fixed icon name and a label looked up once in a language
 * bundle. Subclasses supply the click action.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.sybeno.tkl.standard.library.language.TklBundle;

abstract class LocalizedMenuItem implements MenuItem {

    private final String iconResourceName;
    private final String label;

    LocalizedMenuItem(TklBundle bundle, String menu, String iconResourceName) {
        this.iconResourceName = iconResourceName;
        // The key is "menu.item." plus menu, so "rate.app" becomes "menu.item.rate.app". The label
        // is fixed here and won't follow later bundle changes.
        this.label = bundle.get("menu.item." + menu);
    }

    @Override
    public String iconResourceName() {
        return iconResourceName;
    }

    @Override
    public String label() {
        return label;
    }

}
