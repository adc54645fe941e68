/*
 * Builds a memory-game style preview as a grid of card images, with two random cards shown face up
 * and a category picture on each of them. The caller must call initialize first, because that
 * creates every child image; until then the arrays and images are null. After that, sizeChanged
 * keeps the grid laid out, and setCategoryImages supplies the two pictures.
 */
package com.sybeno.tkl.ui.select.game.components;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class MemoryButton extends Group {

	private ResourceProvider resourceProvider;
	private int rowCount;
	private int columnCount;
	private int cellCount;

	private Image[] cardImages;

	/**
	 * Grid indices of the two face-up cards, chosen by selectRandomCards and read by layoutCards
	 * and setCardImages.
	 */
	private int index1;
	private int index2;

	private Image categoryImage1;
	private Image categoryImage2;

	public MemoryButton(ResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
	}

	private void init() {
		cardImages = new Image[cellCount];
		for (int i = 0; i < cardImages.length; i++) {
			cardImages[i] = new Image();
			addActor(cardImages[i]);
		}

		categoryImage1 = new Image();
		addActor(categoryImage1);
		categoryImage2 = new Image();
		addActor(categoryImage2);

		// Must run before layoutCards, which places the category images over the cards at index1
		// and index2.
		selectRandomCards();

		// Starts at 100 units per cell; the two category images were added after the cards, so
		// they draw on top of them.
		setSize(columnCount * 100, rowCount * 100);
		layoutCards();
		setCardImages(resourceProvider.getDrawable("tkl-ui/card_back_image.png"),
				resourceProvider.getDrawable("tkl-ui/card_front_image.png"));
	}

	private void layoutCards() {
		float width = getWidth();
		float height = getHeight();

		// A tenth of the width is shared among the gaps and nine tenths among the cards, so the
		// grid fills the width exactly. For 3 columns at width 300, each gap is 15 and each card
		// is 90, giving x positions 0, 105 and 210, and the last card ends at 300.
		float horizontalSpacing = width * 0.1f / (columnCount - 1);
		float verticalSpacing = height * 0.1f / (rowCount - 1);

		float cardWidth = width * 0.9f / columnCount;
		float cardHeight = height * 0.9f / rowCount;

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < columnCount; j++) {
				Image image = cardImages[i * columnCount + j];
				// Row 0 sits at y = 0, the bottom of the group in scene2d's y-up space, and cells
				// are stored row by row.
				image.setPosition(j * (cardWidth + horizontalSpacing), i * (cardHeight + verticalSpacing));
				image.setSize(cardWidth, cardHeight);
			}
		}

		Image card1 = cardImages[index1];
		// The category image is inset by 10% on each side, so it covers the middle 80% of its
		// card.
		categoryImage1.setPosition(card1.getX() + card1.getWidth() * 0.1f, card1.getY() + card1.getHeight() * 0.1f);
		categoryImage1.setSize(card1.getWidth() * 0.8f, card1.getHeight() * 0.8f);

		Image card2 = cardImages[index2];
		categoryImage2.setPosition(card2.getX() + card2.getWidth() * 0.1f, card2.getY() + card2.getHeight() * 0.1f);
		categoryImage2.setSize(card2.getWidth() * 0.8f, card2.getHeight() * 0.8f);
	}

	/**
	 * Initializes the memory card layout with the communicated cells
	 */
	public void initialize(int rowCount, int columnCount) {
		this.rowCount = rowCount;
		this.columnCount = columnCount;
		cellCount = rowCount * columnCount;
		init();
	}

	/**
	 * Picks two different indices without retrying. The second draw has one fewer choice, and any
	 * value at or above index1 is shifted up by one. With 6 cards, index1 = 3 and a draw of 3
	 * gives index2 = 4. This only changes the indices; the faces and category images move after
	 * setCardImages and layoutCards run again.
	 */
	public void selectRandomCards() {
		index1 = MathUtils.random(cardImages.length - 1);
		index2 = MathUtils.random(cardImages.length - 2);
		if (index2 >= index1) {
			index2++;
		}
	}

	public void setCardImages(Drawable cardBackDrawable, Drawable cardFrontDrawable) {
		for (int i = 0; i < cardImages.length; i++) {
			if (i == index1 || i == index2) {
				cardImages[i].setDrawable(cardFrontDrawable);
			} else {
				cardImages[i].setDrawable(cardBackDrawable);
			}
			cardImages[i].setScaling(Scaling.fit);
			cardImages[i].setAlign(Align.center);
		}
	}

	/**
	 * Needs initialize to have run first, since both images are created there.
	 */
	public void setCategoryImages(Drawable image1, Drawable image2) {
		categoryImage1.setDrawable(image1);
		categoryImage1.setScaling(Scaling.fit);
		categoryImage1.setAlign(Align.center);

		categoryImage2.setDrawable(image2);
		categoryImage2.setScaling(Scaling.fit);
		categoryImage2.setAlign(Align.center);
	}

	@Override
	protected void sizeChanged() {
		layoutCards();
	}
}
