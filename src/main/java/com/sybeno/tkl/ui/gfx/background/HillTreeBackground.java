/*
 * Fills the parallax base with a fixed scene of tinted hills and trees, added back to front
 * because the base draws sprites in insertion order. The depth factor climbs from 0 to 0.3 and
 * tree size grows with it, so the nearer, larger trees move further per unit of scroll.
 */
package com.sybeno.tkl.ui.gfx.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class HillTreeBackground extends ParallaxBackground {
    /**
     * Shifts every sprite down 250 units; e.g. the first hill lands at y 200 + -250 = -50.
     */
    private static float OFFSET_Y = -250;

    public HillTreeBackground(TextureRegion hill, TextureRegion tree) {
        Color darkGreen = new Color(0xe3e4bfff);
        Color lightGreen = new Color(0xc2ceadff);
        Color teal = new Color(0xadb99cff);
        add(hill, darkGreen, 200, 200 + OFFSET_Y, 0, 3000, 400);
        add(tree, Color.WHITE, 1700, 590 + OFFSET_Y, 0, 90, 125);
        add(hill, lightGreen, -1000, OFFSET_Y, 0.1f, 3000, 400 + 100);
        add(tree, Color.WHITE, 500, 490 + OFFSET_Y, 0.1f, 90 * 2, 125 * 2 + 1);
        add(hill, lightGreen, 2000, OFFSET_Y, 0.2f, 3000 - 1000, 400);
        add(tree, Color.WHITE, 3000, 380 + OFFSET_Y, 0.2f, 90 * 3, 125 * 3);
        add(hill, darkGreen, -400, OFFSET_Y, 0.3f, 3000 - 2000, 400 - 200);
        add(tree, Color.WHITE, 50, 180 + OFFSET_Y, 0.3f, 90 * 4, 125 * 4 + 2);
        add(hill, teal, 1000, OFFSET_Y, 0.3f, 3000, 400);
    }
}
