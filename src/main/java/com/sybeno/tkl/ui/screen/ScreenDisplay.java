package com.sybeno.tkl.ui.screen;

import com.badlogic.gdx.graphics.Color;

/**
 * Shows one screen at a time and forwards the application's lifecycle events to it.
 */
public interface ScreenDisplay {

	void dispose();

	Color getBackgroundColor();

	/**
	 * The screen being shown, or null when there is none.
	 */
	TklScreen getScreen();

	void pause();

	void render();

	void resize(int width, int height);

	void resume();

	/**
	 * A null screen only hides the current one.
	 */
	void switchToNewScreen(TklScreen newScreen);
}
