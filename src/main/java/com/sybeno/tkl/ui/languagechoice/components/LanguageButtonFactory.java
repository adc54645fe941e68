/*
 * Builds one language button that shows the language's own-language name, using the label and
 * button styles from the resource provider.
 */
package com.sybeno.tkl.ui.languagechoice.components;

import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class LanguageButtonFactory {

	private final ResourceProvider resourceProvider;


	public LanguageButtonFactory(ResourceProvider resourceProvider) {
		this.resourceProvider = resourceProvider;
	}

	private Widget createLanguageButtonContent(LanguageViewModel languageViewModel) {
		Label label = new Label(getLanguageLabel(languageViewModel), resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		return label;
	}

	private String getLanguageLabel(LanguageViewModel languageViewModel) {
		return languageViewModel.nameInItsOwnLanguage;
	}

	public Button create(final LanguageViewModel languageViewModel, final ButtonGroup buttonGroup, ClickListener clickListener) {
		final Button button = new Button(createLanguageButtonContent(languageViewModel), resourceProvider.getButtonStyle("tkl-ui/language"));
		button.left().pad(10f);
		// The button joins the group before setChecked runs, so the group's checked-button limits
		// already apply when it is checked.
		buttonGroup.add(button);
		// Only a selected model is checked here; any other button stays in Button's default
		// unchecked state.
		if (languageViewModel.isSelected) {
			button.setChecked(true);
		}
		button.addListener(clickListener);
		return button;
	}
}
