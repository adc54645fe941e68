package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sybeno.tkl.ui.assets.ResourceProvider;

/**
 * Fills its parent with a half-transparent dark layer that dims what lies behind it and catches
 * the clicks meant for it.
 */
public class OverlayBackgroundImage extends Image {
	private static final Color OVERLAY_COLOR = new Color(0x00000080);

	public OverlayBackgroundImage(ResourceProvider resourceProvider) {
		super(resourceProvider.getTextureRegion("tkl-ui/white_texel.png"));
		setColor(OVERLAY_COLOR);
		setFillParent(true);
	}
}
