package com.sybeno.tkl.ui.select.game.components;

/**
 * Supplies a PuzzleButton whose piece shows the named image.
 */
public interface PuzzleButtonFactory {
	public PuzzleButton create(String drawableNameSuffix);
}
