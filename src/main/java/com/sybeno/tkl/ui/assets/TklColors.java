/*
 * Shared libGDX colours, each built from an RGBA8888 int whose last byte is alpha.
 * TRANSPARENT_BLUE_GRAY is BLUE_GRAY at about half alpha (0x80). These Color objects are mutable
 * and shared.
 */
package com.sybeno.tkl.ui.assets;

import com.badlogic.gdx.graphics.Color;

public abstract class TklColors {
    public static final Color BLUE_GRAY = new Color(0x546a7aff);
    public static final Color TRANSPARENT_BLUE_GRAY = new Color(0x546a7a80);
    public static final Color CLOUD_WHITE = new Color(0xf4f5f3ff);
    public static final Color SKY_BLUE = new Color(0xa3c2dbff);
    public static final Color DEFAULT_LOADING_SCREEN_COLOR = SKY_BLUE;


    public static final Color ACCENT_COLOR = new Color(0xDD6E45FF);

}
