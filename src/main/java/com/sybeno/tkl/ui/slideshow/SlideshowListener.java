package com.sybeno.tkl.ui.slideshow;

import com.sybeno.tkl.service.api.domain.GameTerm;
import com.sybeno.tkl.ui.game.GameListener;

/**
 * Listener for a slideshow's progress, on top of the game events.
 */
public interface SlideshowListener extends GameListener
{
	/**
	 * Notifies listener that the slideshow reach the end.
	 */
	public void onEndReached();

	/**
	 * Called each time the slideshow shows a term.
	 */
	public void onTermDisplayed(GameTerm term);
}
