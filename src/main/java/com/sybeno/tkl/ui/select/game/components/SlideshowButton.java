/*
 * Builds a slideshow preview: one card with a category picture in the middle and an arrow on each
 * side. Unlike the grid buttons, it sets itself up in the constructor at 300×300. Every later
 * resize re-lays the children in sizeChanged.
 */
package com.sybeno.tkl.ui.select.game.components;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class SlideshowButton extends Group {

	private ResourceProvider resourceProvider;
	private Image cardImage;
	private Image leftArrow;
	private Image rightArrow;
	private Image categoryImage;

	public SlideshowButton(ResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
		init();
	}

	private void init() {
		cardImage = new Image();
		addActor(cardImage);

		categoryImage = new Image();
		addActor(categoryImage);

		leftArrow = new Image();
		addActor(leftArrow);

		rightArrow = new Image();
		addActor(rightArrow);

		// Must come after all four images exist, because the size change runs sizeChanged, which
		// touches each of them.
		setSize(300, 300);

		cardImage.setDrawable(resourceProvider.getDrawable("tkl-ui/card_front_image.png"));

		// Both arrows use the up drawable of the same button style; the right one is mirrored in
		// sizeChanged.
		Drawable arrowDrawable = resourceProvider.getButtonStyle("tkl-ui/bigarrow").up;
		leftArrow.setDrawable(arrowDrawable);
		rightArrow.setDrawable(arrowDrawable);
	}

	public void setCategoryImage(Drawable categoryImage) {
		this.categoryImage.setDrawable(categoryImage);
	}

	@Override
	protected void sizeChanged() {
		cardImage.setSize(getWidth(), getHeight());
		cardImage.setScaling(Scaling.fit);
		cardImage.setAlign(Align.center);

		// The category picture keeps a 20% margin on every side, so it fills the central 60% of
		// the card.
		categoryImage.setSize(getWidth() * 0.6f, getHeight() * 0.6f);
		categoryImage.setPosition(getWidth() * 0.2f, getHeight() * 0.2f);
		categoryImage.setScaling(Scaling.fit);
		categoryImage.setAlign(Align.center);

		leftArrow.setSize(getWidth() * 0.10f, getHeight());
		// Each arrow is 10% wide and full height. The left one spans 8%–18% of the width and the
		// right one 82%–92%, so they are symmetric.
		leftArrow.setPosition(getWidth() * 0.08f, 0);
		leftArrow.setScaling(Scaling.fit);
		leftArrow.setAlign(Align.center);
		leftArrow.setColor(resourceProvider.getColor("tkl-ui/selected-card"));

		rightArrow.setSize(getWidth() * 0.10f, getHeight());
		rightArrow.setPosition(getWidth() * 0.82f, 0);
		rightArrow.setScaling(Scaling.fit);
		rightArrow.setAlign(Align.center);

		// Mirroring with scale -1 needs the origin at the arrow's centre; otherwise the flip would
		// swing the arrow about its left edge and leave its bounds.
		rightArrow.setOrigin(rightArrow.getWidth() * 0.5f, rightArrow.getHeight() * 0.5f);
		rightArrow.setScale(-1, 1);
		rightArrow.setColor(resourceProvider.getColor("tkl-ui/selected-card"));
	}
}
