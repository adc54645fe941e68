/*
 * Builds a rating panel as a table. From top to bottom it shows the app logo, a title, wrapped
 * explanation text, a row of happy and unhappy smiley buttons flanked by captions with arrows, and
 * an about button. Each button only forwards its click to the Listener, so the hosting screen
 * decides what happens next. Nothing is laid out until initialize runs. initialize also stores the
 * listener that every click handler and onStopClicked dereference, so it must be called before the
 * panel is shown or clicked.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.DottedIconTextButton;
import com.sybeno.tkl.ui.commons.IconTextButton;

public class OpinionContent extends ParentContent
{

	/**
	 * Reached through the ParentContent type, for example when the hosting screen's close button
	 * is pressed. It throws NullPointerException if initialize has not run yet.
	 */
	@Override void onStopClicked()
	{
		listener.onStopClicked();
	}

	public interface Listener
	{
		void onHappyClicked();

		void onUnhappyClicked();

		void onAboutClicked();

		void onStopClicked();
	}

	private TklBundle bundle;
	private ResourceProvider resourceProvider;
	/**
	 * Set only by initialize. Click handlers read it when the click happens, not when they are
	 * created.
	 */
	private Listener listener;
	/**
	 * Resolved to a drawable only when createContentIcon runs during initialize.
	 */
	private String appLogoResourceName;

	public OpinionContent(TklBundle bundle, ResourceProvider resourceProvider, String appLogoResourceName)
	{
		this.bundle = bundle;
		this.resourceProvider = resourceProvider;
		this.appLogoResourceName = appLogoResourceName;
	}

	private Actor createAboutButton()
	{
		Table button = new Table();
		// The wrapper table's cell fixes the about button at 700 wide by 125 high.
		button.add(createAboutButtonContents()).size(700, 125);
		return button;
	}

	private Actor createAboutButtonContents()
	{
		Actor actor = new DottedIconTextButton(bundle.get("parent.rate.about"), resourceProvider.getIconTextButtonStyle("tkl-ui/button-about"), IconTextButton.ButtonLayout.ICON_LEFT, 0, resourceProvider);
		actor.addListener(createAboutButtonListener());
		return actor;
	}

	private EventListener createAboutButtonListener()
	{
		return new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				listener.onAboutClicked();
			}
		};
	}

	private Actor createContentIcon()
	{
		Table button = new Table();
		Image image = new Image(resourceProvider.getDrawable(appLogoResourceName));
		button.add(image).size(350);
		return button;
	}

	private Actor createHappyButton()
	{
		Button button = new Button(resourceProvider.getButtonStyle("tkl-ui/parent-review"));
		// Both rating buttons share the parent-review style. They differ only in this repeating
		// dotted border drawable and their smiley icon.
		applyRepeatingNinePatchToButton(button, resourceProvider.getRepeatingNinepatchDrawable("tkl-ui/button-blue-dotted.9.png"));
		button.add(createHappyButtonContents());
		button.addListener(createHappyButtonListener());
		return button;
	}

	private Actor createHappyButtonContents()
	{
		Table button = new Table();
		Image image = new Image(resourceProvider.getDrawable("tkl-ui/icon-smiley-happy"));
		button.add(image).size(150);
		return button;
	}

	private EventListener createHappyButtonListener()
	{
		return new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				listener.onHappyClicked();
			}
		};
	}

	/**
	 * The caption sits to the left of the happy button, so its text and arrow are right-aligned
	 * toward the button. The unhappy descriptor mirrors this with left alignment. Text is capped
	 * at 400 wide, with 20 units between text and arrow.
	 */
	private Actor createHappyDescriptor()
	{
		Table table = new Table();
		table.defaults().space(20);
		Actor text = createHappyText();
		table.add(text).width(400);
		table.row();
		Actor arrow = createHappySelectArrow();
		table.add(arrow).align(Align.right);
		return table;
	}

	private Actor createHappySelectArrow()
	{
		Table table = new Table();
		Image arrow = new Image(resourceProvider.getDrawable("adults/select-arrow5"));
		// Both arrows use the same 128 by 44.5 cell, so the two descriptors stay symmetric.
		table.add(arrow).size(128, 44.5f);
		return table;
	}

	private Actor createHappyText()
	{
		Label text = new Label(bundle.get("parent.rate.happy.title"), resourceProvider.getLabelStyle("tkl-ui/playful-dark-small"));
		text.setAlignment(Align.right);
		return text;
	}

	private Actor createRateButtons()
	{
		Table rateButtonsTable = new Table();
		// One row, left to right: happy caption, happy button, unhappy button, unhappy caption,
		// with 50 units between cells. Both buttons are 250 square.
		rateButtonsTable.defaults().space(50);
		Actor happyDescriptor = createHappyDescriptor();
		Actor happyButton = createHappyButton();
		Actor unhappyButton = createUnhappyButton();
		Actor unhappyDescriptor = createUnhappyDescriptor();
		rateButtonsTable.add(happyDescriptor);
		rateButtonsTable.add(happyButton).size(250);
		rateButtonsTable.add(unhappyButton).size(250);
		rateButtonsTable.add(unhappyDescriptor);
		return rateButtonsTable;
	}



	private Actor createText()
	{
		Label text = new Label(bundle.get("parent.rate.text"), resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		// Wrapping needs a width. initialize adds this label with fillX, so its width comes from
		// the table rather than from its text length.
		text.setWrap(true);
		text.setAlignment(Align.center);
		return text;
	}

	private Actor createTitle()
	{
		Label label = new Label(bundle.get("parent.rate.title"), resourceProvider.getLabelStyle("tkl-ui/header-dark"));
		label.setAlignment(Align.center);
		return label;
	}

	private Actor createUnhappyButton()
	{
		Button button = new Button(resourceProvider.getButtonStyle("tkl-ui/parent-review"));
		applyRepeatingNinePatchToButton(button, resourceProvider.getRepeatingNinepatchDrawable("tkl-ui/button-orange-dotted.9.png"));
		button.add(createUnhappyButtonContents());
		button.addListener(createUnhappyButtonListener());
		return button;
	}

	private Actor createUnhappyButtonContents()
	{
		Table button = new Table();
		Image image = new Image(resourceProvider.getDrawable("tkl-ui/icon-smiley-unhappy"));
		button.add(image).size(150);
		return button;
	}

	private EventListener createUnhappyButtonListener()
	{
		return new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				listener.onUnhappyClicked();
			}
		};
	}

	private Actor createUnhappyDescriptor()
	{
		Table table = new Table();
		table.defaults().space(20);
		Actor text = createUnhappyText();
		table.add(text).width(400);
		table.row();
		Actor arrow = createUnhappySelectArrow();
		table.add(arrow).align(Align.left);
		return table;
	}

	private Actor createUnhappySelectArrow()
	{
		Table table = new Table();
		Image arrow = new Image(resourceProvider.getDrawable("adults/select-arrow6"));
		table.add(arrow).size(128, 44.5f);
		return table;
	}

	private Actor createUnhappyText()
	{
		Label text = new Label(bundle.get("parent.rate.unhappy.title"), resourceProvider.getLabelStyle("tkl-ui/playful-dark-small"));
		text.setAlignment(Align.left);
		return text;
	}

	/**
	 * Stores the listener first, so the handlers created below can use it. Each add appends a row,
	 * so calling initialize twice would duplicate every row. The about button gets 120 units of
	 * top padding to separate it from the rating row.
	 */
	public void initialize(Listener listener)
	{
		this.listener = listener;
		add(createContentIcon());
		row();
		add(createTitle());
		row();
		add(createText()).fillX();
		row();
		add(createRateButtons());
		row();
		add(createAboutButton()).padTop(120);
	}
}
