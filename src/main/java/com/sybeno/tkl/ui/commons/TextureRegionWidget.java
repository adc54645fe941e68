/*
 * Draws a texture region tinted by the actor's color and scaled to the widget's bounds, putting
 * back the whitespace that atlas packing trimmed. Sizes and offsets are recomputed whenever the
 * region changes. The preferred size then resets to the untrimmed size, so setPrefWidth and
 * setPrefHeight must be called after setTextureRegion to last.
 */
package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

/**
 * Widget that shows a {@link TextureRegion} with any given color.
 */
public class TextureRegionWidget extends Widget {
	private int originalWidth;
	private int originalHeight;
	private int preferredWidth;
	private int preferredHeight;
	private float regionOffsetX;
	private float regionOffsetY;
	private TextureRegion region;

	public TextureRegionWidget(TextureRegion region) {
		this.region = region;
		determineSizesAndOffsets();
	}

	private void determineSizesAndOffsets() {
		if (region instanceof TextureAtlas.AtlasRegion) {
			determineSizesAndOffsetsFromAtlasRegion((TextureAtlas.AtlasRegion) region);
		} else {
			determineSizesAndOffsetsFromRegularRegion();
		}

		preferredWidth = originalWidth;
		preferredHeight = originalHeight;
	}

	/**
	 * Atlas regions can have transparent edges stripped when packed; the original size and offset
	 * let draw place the visible part where it sat in the full image.
	 */
	private void determineSizesAndOffsetsFromAtlasRegion(TextureAtlas.AtlasRegion region) {
		originalWidth = region.originalWidth;
		originalHeight = region.originalHeight;
		regionOffsetX = region.offsetX;
		regionOffsetY = region.offsetY;
	}

	private void determineSizesAndOffsetsFromRegularRegion() {
		originalWidth = region.getRegionWidth();
		originalHeight = region.getRegionHeight();
		regionOffsetX = 0;
		regionOffsetY = 0;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		Color color = getColor();
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		// Scales map original pixels to widget pixels. With an original width of 100, a widget
		// width of 50, offsetX 10 and a region width of 80, the scale is 0.5, so the region is
		// drawn at getX()+5 with width 40.
		float widthScale = getWidth() / originalWidth;
		float heightScale = getHeight() / originalHeight;
		float x = getX() + regionOffsetX * widthScale;
		float y = getY() + regionOffsetY * heightScale;
		float width = region.getRegionWidth() * widthScale;
		float height = region.getRegionHeight() * heightScale;

		batch.draw(region,
				x, y,
				width, height);
	}

	@Override
	public float getMinHeight() {
		return 0;
	}

	@Override
	public float getMinWidth() {
		return 0;
	}

	@Override
	public float getPrefHeight() {
		return preferredHeight;
	}

	@Override
	public float getPrefWidth() {
		return preferredWidth;
	}

	public void setPrefHeight(int prefHeight) {
		this.preferredHeight = prefHeight;
	}

	public void setPrefWidth(int prefWidth) {
		this.preferredWidth = prefWidth;
	}

	public void setTextureRegion(TextureRegion region) {
		this.region = region;
		determineSizesAndOffsets();
	}
}
