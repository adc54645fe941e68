package com.sybeno.tkl.ui.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A screen that loads its resources before it is shown and unloads them after it is hidden.
 */
public interface TklScreen extends Screen {

	Color getBackgroundColor();

	/**
	 * The group popups are added to.
	 */
	Group getRootGroup();

	/**
	 * Asked by the loading screen after the resource manager has loaded everything queued.
	 */
	boolean hasFinishedLoading();

	/**
	 * Background music is paused while a musicless screen shows.
	 */
	boolean isMusicless();

	void load();

	void unload();
}
