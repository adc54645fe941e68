package com.sybeno.tkl.ui.game;

public interface GameCategoryEventListener {
	/**
	 * The player has left the games of the category.
	 */
	void onCloseScreen();
}
