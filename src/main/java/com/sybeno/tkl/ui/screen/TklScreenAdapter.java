/*
 * Base for screens that use no scene2d stage and no asynchronous loading. It starts with an opaque
 * white background, reports loading as already finished and does nothing on load, unload and
 * dispose. Asking it for a root group throws.
 */
package com.sybeno.tkl.ui.screen;

import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class TklScreenAdapter extends ScreenAdapter implements TklScreen {

	/** The color that will be set as the background color for this screen */
	protected Color backgroundColor;

	public TklScreenAdapter() {
		backgroundColor = new Color(0xffffffff);
	}

	@Override
	public final void dispose() {
	}

	@Override
	public Color getBackgroundColor() {
		return backgroundColor;
	}

	@Override
	public Group getRootGroup() {
		throw new IllegalStateException("This screen does not use scene2d.");
	}

	@Override
	public boolean hasFinishedLoading() {
		return true;
	}

	@Override
	public void load() {
	}

	@Override
	public void unload() {
	}
}
