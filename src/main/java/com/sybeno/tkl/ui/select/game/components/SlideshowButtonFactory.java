package com.sybeno.tkl.ui.select.game.components;

/**
 * Supplies a SlideshowButton, keeping its construction out of the caller.
 */
public interface SlideshowButtonFactory {
	public SlideshowButton create();
}
