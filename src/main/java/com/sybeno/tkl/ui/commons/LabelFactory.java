package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

public interface LabelFactory {
	/**
	 * Takes a text resource name plus arguments, like the other FromResource methods.
	 */
	public Label createDarkHeaderFromResource(String headerTextResource, Object... arguments);

	/**
	 * Creates a dark text.
	 */
	public Label createDarkText(String text);

	/**
	 * Creates a dark text from a text resource.
	 */
	public Label createDarkTextFromResource(String textResource, Object... arguments);

	/**
	 * Creates a small dark text.
	 */
	public Label createDarkTextSmall(String text);

	/**
	 * Takes no text; it has no parameter to supply one.
	 */
	public Label createErrorMessageLabel();


	/**
	 * Creates a light text from a text resource.
	 */
	public Label createLightTextFromResource(String textResource, Object... arguments);

	/**
	 * Creates a small light text.
	 */
	public Label createLightTextSmall(String text);

	public Label createPlayfulDarkHeader(String text);

	public Label createPlayfulDarkTextSmall(String text);

	public Label createPlayfulDarkTextSmallFromResource(String textResource, Object... arguments);

	/**
	 * Unlike the dark playful header, this one also accepts arguments.
	 */
	public Label createPlayfulLightHeader(String text, Object... arguments);
}
