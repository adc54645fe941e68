package com.sybeno.tkl.ui.game;

/**
 * Shared listener contract with a single callback for when a game stops.
 */
public interface GameListener {
	/**
	 * Notifies the controller that the game has stopped.
	 */
	void onStop();
}
