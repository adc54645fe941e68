package com.sybeno.tkl.ui.parent.menu;

public interface AdultsMenuFactory {
    /**
     * The menu is sized from the world dimensions; listener receives collapse, expand and item
     * clicks.
     */
    AdultsMenu create(float worldWidth, float worldHeight, AdultsMenu.MenuListener listener);
}
