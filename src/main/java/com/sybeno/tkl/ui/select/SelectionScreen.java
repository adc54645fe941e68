/*
 * Base for screens that offer selection options. Each option is a transformed group holding a
 * caller-supplied actor, a label resolved from the native-language bundle and one of four arrow
 * images. Each of the four variants arranges and tilts these differently. The group is sized to
 * enclose its children and, while animations are enabled, gets a staggered entrance: after index ×
 * 0.2 s it plays a plop sound and fades and bubbles in. Subclasses supply onClose, which both back
 * buttons call.
 */
package com.sybeno.tkl.ui.select;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.TklUiActions;
import com.sybeno.tkl.ui.screen.TklBaseScreen;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.sound.SoundPlayer;

public abstract class SelectionScreen extends TklBaseScreen {

	protected NativeLanguageRepository nativeLanguageRepository;
	protected ResourceProvider resourceProvider;
	protected Category category;
	@SuppressWarnings("FieldCanBeLocal")
	private final Runnable plopSoundPlayer;
	/**
	 * Gates the entrance animations of the selection groups and the animation flag passed to the
	 * back buttons.
	 */
	private boolean areAnimationsEnabled = true;

	protected SelectionScreen(TklBaseScreenConfiguration screenConfiguration, ResourceProvider resourceProvider,
			NativeLanguageRepository nativeLanguageRepository, Category category, SoundPlayer soundPlayer) {
		super(screenConfiguration);
		this.resourceProvider = resourceProvider;
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.category = category;
		plopSoundPlayer = () -> soundPlayer.playSound("tkl-ui/common/plop.mp3", 1.0f);
	}

	/**
	 * Waits the given seconds, plays the plop sound, then fades and bubbles the content in; with
	 * animations off, no action is added.
	 */
	private void addSelectionButtonActions(Actor buttonContent, float delay) {
		if (areAnimationsEnabled) {
			Action action = Actions.sequence(Actions.delay(delay), Actions.run(plopSoundPlayer),
					TklUiActions.fadeAndBubble(0, 0.25f));
			buttonContent.addAction(action);
		}
	}

	private Actor createCenterAlignedLabel(String labelText) {
		return createLabel(labelText, Align.center);
	}

	private Actor createFirstSelectionTypeArrow() {
		return createImage("game-selection/select-arrow1");
	}

	private Actor createFourthSelectionTypeArrow() {
		return createImage("game-selection/select-arrow4");
	}

	private Actor createLabel(String labelText, int alignment) {
		Label label = new Label(nativeLanguageRepository.getBundle().get(labelText),
				resourceProvider.getLabelStyle("tkl-ui/subscreen"));
		label.setAlignment(alignment);
		return label;
	}

	private Actor createLeftAlignedLabel(String labelText) {
		return createLabel(labelText, Align.left);
	}

	private Actor createRightAlignedLabel(String labelText) {
		return createLabel(labelText, Align.right);
	}

	private Actor createSecondSelectionTypeArrow() {
		return createImage("game-selection/select-arrow2");
	}

	private Actor createThirdSelectionTypeArrow() {
		return createImage("game-selection/select-arrow3");
	}

	/**
	 * Puts the item a quarter of the label's height above its top, assuming the label sits at y 0;
	 * a 40-high label gives y 50.
	 */
	private float getVerticalPositionOfFirstItemAboveLabel(Actor firstItem) {
		return firstItem.getHeight() * 1.25f;
	}

	/**
	 * Sized from the children's extents because a Group does not size itself, and transform must
	 * be on for rotation to be drawn. Without a centered origin, the group pivots on its
	 * bottom-left corner. Index 3 gives a 0.6 s delay.
	 */
	private void setGroupProperties(Group group, float width, float height, float rotation, boolean rotateAroundCenter,
			int index) {
		group.setSize(width, height);
		group.setTransform(true);
		group.setRotation(rotation);
		if (rotateAroundCenter) {
			group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
		}
		addSelectionButtonActions(group, index * 0.2f);
	}

	protected void addBackButtonWithBackground() {
		getButtonFactory().addBackButtonOnDarkBackground(this::onClose, areAnimationsEnabled, stage());
	}

	protected void addBackButtonWithLightBackground() {
		getButtonFactory().addBackButtonOnLightBackground(this::onClose, areAnimationsEnabled, stage());
	}

	/**
	 * Arrow at the far left with its bottom at the label's mid-height. The label and item start
	 * 1.25 arrow widths right, leaving a quarter-arrow gap. The group tilts 10 degrees about its
	 * center.
	 */
	protected Group createFirstSelectionType(String labelText, Actor firstItem, int index, ClickListener listener) {
		Group group = new Group();
		group.addListener(listener);

		Actor arrow = createFirstSelectionTypeArrow();
		Actor label = createLeftAlignedLabel(labelText);
		arrow.setPosition(0, label.getHeight() / 2f);
		group.addActor(arrow);
		label.setPosition(arrow.getWidth() * 1.25f, 0);
		group.addActor(label);

		firstItem.setPosition(arrow.getWidth() * 1.25f, getVerticalPositionOfFirstItemAboveLabel(label));
		group.addActor(firstItem);

		setGroupProperties(group, firstItem.getRight(), firstItem.getTop(), 10f, true, index);
		return group;
	}

	/**
	 * Item above a label at x 0, arrow 20 units right of the label and 25 up, tilted -5 degrees
	 * about the bottom-left corner.
	 */
	protected Group createFourthSelectionType(String labelText, Actor firstItem, int index, ClickListener listener) {
		Group group = new Group();
		group.addListener(listener);

		Actor label = createRightAlignedLabel(labelText);
		Actor arrow = createFourthSelectionTypeArrow();

		firstItem.setPosition(0, getVerticalPositionOfFirstItemAboveLabel(label));
		group.addActor(firstItem);
		label.setPosition(0, 0);
		group.addActor(label);
		arrow.setPosition(label.getRight() + 20f, 25f);
		group.addActor(arrow);
		setGroupProperties(group, firstItem.getRight(), firstItem.getTop(), -5f, false, index);
		return group;
	}

	protected Image createImage(String imageAssetName) {
		return new Image(resourceProvider.getDrawable(imageAssetName));
	}

	/**
	 * Item at the origin with the label centered just above it. The height reaches the label's top
	 * so the label stays inside the group.
	 */
	protected Group createSecondSelectionType(String labelText, Actor firstItem, int index, ClickListener listener) {
		Group group = new Group();
		group.addListener(listener);
		Actor arrow = createSecondSelectionTypeArrow();

		Actor label = createCenterAlignedLabel(labelText);

		firstItem.setPosition(0, 0);
		group.addActor(firstItem);
		label.setPosition((firstItem.getWidth() - label.getWidth()) / 2, firstItem.getTop() + label.getHeight() / 4f);
		group.addActor(label);
		arrow.setPosition(label.getRight() + 20f, firstItem.getTop() + label.getHeight() / 10f);
		group.addActor(arrow);
		setGroupProperties(group, firstItem.getRight(), label.getTop(), -5f, true, index);
		return group;
	}

	protected Group createThirdSelectionType(String labelText, Actor firstItem, int index, ClickListener listener) {
		Group group = new Group();
		group.addListener(listener);
		Actor arrow = createThirdSelectionTypeArrow();
		Actor label = createRightAlignedLabel(labelText);

		firstItem.setPosition(0, getVerticalPositionOfFirstItemAboveLabel(label));
		group.addActor(firstItem);
		// A quarter of the arrow overlaps the item's right edge, and the label ends 20 units
		// before the arrow. An item ending at 300 with a 40-wide arrow puts the arrow at 290 and a
		// 100-wide label at 170.
		float arrowPosition = firstItem.getRight() - arrow.getWidth() * 0.25f;
		label.setPosition(arrowPosition - label.getWidth() - 20f, 0);
		group.addActor(label);
		arrow.setPosition(arrowPosition, label.getHeight() / 2f);
		group.addActor(arrow);

		setGroupProperties(group, arrow.getRight(), firstItem.getTop(), 5f, false, index);
		return group;
	}

	protected abstract void onClose();

}
