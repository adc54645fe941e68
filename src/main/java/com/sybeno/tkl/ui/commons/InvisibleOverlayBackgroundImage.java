package com.sybeno.tkl.ui.commons;

import com.sybeno.tkl.ui.assets.ResourceProvider;

/**
 * An overlay that cannot be seen but still keeps clicks from the actors behind it.
 */
public class InvisibleOverlayBackgroundImage extends OverlayBackgroundImage {
	public InvisibleOverlayBackgroundImage(ResourceProvider resourceProvider) {
		super(resourceProvider);
		getColor().a = 0;
	}
}
