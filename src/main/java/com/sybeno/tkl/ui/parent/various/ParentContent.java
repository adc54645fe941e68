package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sybeno.tkl.ui.category.components.RepeatingNinepatchDrawable;

/**
 * One of the contents VariousParentContentsScreen shows; the screen's stop button is handed on to
 * the content shown.
 */
public abstract class ParentContent extends Table
{
	abstract void onStopClicked();

	/**
	 * The button gets its own copy of its style with the drawable as background, so buttons that
	 * share a style can each have another one.
	 */
	protected void applyRepeatingNinePatchToButton(Button button, RepeatingNinepatchDrawable drawable)
	{
		Button.ButtonStyle style = new Button.ButtonStyle(button.getStyle());
		style.up = drawable;
		button.setStyle(style);
	}
}
