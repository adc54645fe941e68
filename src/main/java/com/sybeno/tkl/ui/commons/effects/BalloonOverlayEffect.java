package com.sybeno.tkl.ui.commons.effects;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * An effect drawn over the content. It takes input of its own, so it must be added to the input
 * processors while it shows.
 */
public interface BalloonOverlayEffect extends InputProcessor
{
	void init(Viewport viewport);

	void update(float deltaTime);

	void draw(Batch batch);
}
