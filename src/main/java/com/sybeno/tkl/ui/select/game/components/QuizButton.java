/*
 * Builds a quiz-style preview as a grid of face-up cards, each with its own category picture on
 * top, and one random card tinted as selected. The caller must call initialize before any other
 * method, since that creates all the images. After that, sizeChanged re-lays the grid, and
 * setCategoryImages fills in one picture per cell.
 */
package com.sybeno.tkl.ui.select.game.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class QuizButton extends Group {

	private ResourceProvider resourceProvider;
	private int rowCount;
	private int columnCount;
	private int cellCount; // Number of cells in the card layout

	private Image[] cardImages;
	private Image[] categoryImages;

	public QuizButton(ResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
	}

	private void init() {
		cardImages = new Image[cellCount];
		for (int i = 0; i < cardImages.length; i++) {
			cardImages[i] = new Image();
			addActor(cardImages[i]);
		}
		// The tint is applied once at creation, so the highlighted cell does not change later.
		Image randomCard = cardImages[MathUtils.random(cardImages.length - 1)];
		randomCard.setColor(resourceProvider.getColor("tkl-ui/selected-card"));

		// Added after the cards, so each picture draws over its card; there is one per cell, at
		// the same index.
		categoryImages = new Image[cellCount];
		for (int i = 0; i < categoryImages.length; i++) {
			categoryImages[i] = new Image();
			addActor(categoryImages[i]);
		}

		setSize(columnCount * 100, rowCount * 100);
		layoutCards();
		setCardImages(resourceProvider.getDrawable("tkl-ui/card_front_image.png"));
	}

	private void layoutCards() {
		float width = getWidth();
		float height = getHeight();

		// Here 5% of each dimension goes to the gaps and 95% to the cards. For a 2×2 grid at
		// 200×200, the gap is 10 and each card is 95, so the cards sit at 0 and 105 and end at
		// 200.
		float horizontalSpacing = width * 0.05f / (columnCount - 1);
		float verticalSpacing = height * 0.05f / (rowCount - 1);

		float cardWidth = width * 0.95f / columnCount;
		float cardHeight = height * 0.95f / rowCount;

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				Image cardImage = cardImages[i * columnCount + j];
				cardImage.setPosition(j * (cardWidth + horizontalSpacing), i * (cardHeight + verticalSpacing));
				cardImage.setSize(cardWidth, cardHeight);

				Image categoryImage = categoryImages[i * columnCount + j];
				categoryImage.setPosition(cardImage.getX() + cardWidth * 0.1f, cardImage.getY() + cardHeight * 0.1f);
				categoryImage.setSize(cardWidth * 0.8f, cardHeight * 0.8f);
			}
		}
	}

	/**
	 * Initializes the card layout with the communicated cells
	 */
	public void initialize(int rowCount, int columnCount) {
		this.rowCount = rowCount;
		this.columnCount = columnCount;
		cellCount = rowCount * columnCount;
		init();
	}

	public void setCardImages(Drawable cardFrontDrawable) {
		for (Image cardImage : cardImages) {
			cardImage.setDrawable(cardFrontDrawable);
			cardImage.setScaling(Scaling.fit);
			cardImage.setAlign(Align.center);
		}
	}

	/**
	 * The array must hold at least as many drawables as there are cells; element i goes to cell i,
	 * counted row by row from the bottom row.
	 */
	public void setCategoryImages(Drawable[] categoryImageDrawables) {
		for (int i = 0; i < categoryImages.length; i++) {
			categoryImages[i].setDrawable(categoryImageDrawables[i]);
			categoryImages[i].setScaling(Scaling.fit);
			categoryImages[i].setAlign(Align.center);
		}
	}

	@Override
	protected void sizeChanged() {
		layoutCards();
	}
}
