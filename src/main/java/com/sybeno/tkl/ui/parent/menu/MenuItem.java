package com.sybeno.tkl.ui.parent.menu;

/**
 * One entry of the adults menu: an icon, a localized label and what a click does.
 */
public interface MenuItem {
    String iconResourceName();

    String label();

    void onclick();
}
