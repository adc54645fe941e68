/*
 * Drawable that cycles through sprite frames as time passes. update adds elapsed seconds and swaps
 * in the looping animation's current frame, and draw(Batch) paints it at the stored position and
 * size.
 */
package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;
import com.badlogic.gdx.utils.Array;

/**
 * Drawable wrapper around an {@link Animation} of sprites.
 */
public class TklAnimation extends SpriteDrawable {

	private final Animation animation;
	private float stateTime;
	private float x;
	private float y;
	private float width;
	private float height;

	public TklAnimation(float frameDuration, Array<Sprite> keyFrames) {
		animation = new Animation<>(frameDuration, keyFrames);

		// The default size comes from the first frame, so keyFrames must not be empty.
		width = keyFrames.get(0).getWidth();
		height = keyFrames.get(0).getHeight();

		// update(0) installs the first frame as the sprite, so drawing works before any time has
		// passed.
		update(0);
	}

	public void draw(Batch batch) {
		draw(batch, x, y, width, height);
	}

	public float getStateTime() {
		return stateTime;
	}

	public float getWidth() {
		return width;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void update(float deltaTime) {
		stateTime = getStateTime() + deltaTime;
		Sprite keyFrame = (Sprite) animation.getKeyFrame(getStateTime(), true);
		setSprite(keyFrame);
	}
}
