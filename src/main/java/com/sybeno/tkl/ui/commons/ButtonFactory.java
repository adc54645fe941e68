/*
 * Declares how screens get their buttons. Back and stop buttons come in variants for dark or light
 * backgrounds. The other buttons are built from a click callback plus either label text with
 * format arguments or fixed text. The back-button methods take a stage and a sendToBack flag
 * instead of returning the button.
 */
package com.sybeno.tkl.ui.commons;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.sybeno.tkl.ui.button.IconButtonStyle;

public interface ButtonFactory {
	public void addBackButtonOnDarkBackground(final Runnable onClick, boolean sendToBack, Stage stage);

	public void addBackButtonOnLightBackground(final Runnable onClick, boolean sendToBack, Stage stage);

	/**
	 * Unlike the other creators, this one takes an icon resource name as well as the click
	 * callback and label.
	 */
	IconTextButton createButton(String iconRes, Runnable onClick, String labelText, Object... args);

	public IconTextButton createDeselectedButtonWithFixedText(final Runnable onClick, String buttonText);


	public IconTextButton createPrimaryButton(final Runnable onClick, String labelText, Object... args);

	public IconTextButton createPrimaryButtonWithFixedText(final Runnable onClick, String buttonText);


	IconTextButton createSecondaryButton(Runnable onClick, String buttonText, Object... args);

	IconTextButton createSecondaryButtonDarkBackground(Runnable onClick, String labelText, Object... args);

	public IconTextButton createSquareWithIcon(IconButtonStyle buttonStyle, final Runnable onClick);

	public Button createStopButtonForDarkBackground(final Runnable onClick);

	public Button createStopButtonForLightBackground(final Runnable onClick);

}
