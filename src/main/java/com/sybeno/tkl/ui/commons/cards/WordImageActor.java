/*
 * Card actor that stacks a back face, a front face and a padded picture. initialize must run once
 * before faceUp, faceDown, setColor or setImageResourceName, because those use the actors it
 * creates. Flipping only toggles visibility, and the enabled flag is just stored for callers.
 */
package com.sybeno.tkl.ui.commons.cards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.sybeno.tkl.standard.library.Preconditions;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.TextureRegionWidget;

public class WordImageActor extends Stack {
	private final ResourceProvider resourceProvider;
	private TextureRegionWidget image;
	private Actor cardFront;
	private Actor cardBack;
	private boolean enabled;
	private Actor cardImage;


	public WordImageActor(ResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
	}

	/**
	 * A Stack draws its children in the order they were added, so the picture added last lies over
	 * the front, which lies over the back.
	 */
	private void initActors(String imageResourceName) {
		Actor cardBack = new TextureRegionWidget(resourceProvider.getTextureRegion("tkl-ui/card_back_image.png"));
		add(cardBack);
		this.cardBack = cardBack;

		Actor cardFront = new TextureRegionWidget(resourceProvider.getTextureRegion("tkl-ui/card_front_image.png"));
		add(cardFront);
		this.cardFront = cardFront;

		this.image = new TextureRegionWidget(resourceProvider.getTextureRegion(imageResourceName));

		image.setPrefHeight(489);
		image.setPrefWidth(489);

		// Pads the picture on every side by ten percent of the container's height, so it sits
		// inset from the card edges.
		Actor image = (this.cardImage = new Container<>(this.image).pad(Value.percentHeight(0.1f)));

		add(image);
	}

	public void faceDown() {
		cardFront.setVisible(false);
		cardImage.setVisible(false);
		cardBack.setVisible(true);
	}

	public void faceUp() {
		cardBack.setVisible(false);
		cardFront.setVisible(true);
		cardImage.setVisible(true);
	}

	public void initialize(String imageResourceName) {

		Preconditions.checkNotNull(imageResourceName, "imageResourceName");

		initActors(imageResourceName);
		faceDown();
	}

	public boolean isEnabled() {
		return enabled;
	}


	/**
	 * Tints only the front face, using a copy so that later changes to the caller's Color do not
	 * reach it.
	 */
	@Override
	public void setColor(Color faceColor) {
		cardFront.setColor(new Color(faceColor));
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setImageResourceName(String imageResourceName) {
		image.setTextureRegion(resourceProvider.getTextureRegion(imageResourceName));
	}

}
