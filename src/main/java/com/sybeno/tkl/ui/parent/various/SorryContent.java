/*
 * Builds the panel the screen switches to after the unhappy button. It shows a title, intro text
 * naming the app, a clickable support email address, an optional app store rating prompt with
 * button, and a thank-you line. All collaborators arrive through the constructor. Layout and
 * listener wiring happen only in initialize, and onStopClicked dereferences that listener.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Value;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.RateButtonFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

public class SorryContent extends ParentContent
{

	/**
	 * Forwards to the listener set in initialize; before that the listener is null and this
	 * throws.
	 */
	@Override void onStopClicked()
	{
		listener.onStopClicked();
	}

	public interface Listener
	{
		void onStopClicked();
	}

	private Listener listener;
	private TklBundle bundle;
	private ResourceProvider resourceProvider;
	private LabelFactory labelFactory;
	private String appStoreName;
	private ButtonFactory buttonFactory;
	private TrackingService trackingService;
	private RateComponent rateComponent;
	/**
	 * Fixed at construction; decides whether addAppStoreRateSectionIfNeeded adds the rate text and
	 * button.
	 */
	private boolean mustShowAppStoreRateButtonOnSorryScreen;
	private ParentalGate parentalGate;
	private String applicationName;

	public SorryContent(TklBundle bundle, ResourceProvider resourceProvider, LabelFactory labelFactory, String appStoreName, ButtonFactory buttonFactory, TrackingService trackingService, RateComponent rateComponent, boolean mustShowAppStoreRateButtonOnSorryScreen, ParentalGate parentalGate, String applicationName)
	{
		this.bundle = bundle;
		this.resourceProvider = resourceProvider;
		this.labelFactory = labelFactory;
		this.appStoreName = appStoreName;
		this.buttonFactory = buttonFactory;
		this.trackingService = trackingService;
		this.rateComponent = rateComponent;
		this.mustShowAppStoreRateButtonOnSorryScreen = mustShowAppStoreRateButtonOnSorryScreen;
		this.parentalGate = parentalGate;
		this.applicationName = applicationName;
	}
	
	/**
	 * Begins with row() because the email row before it is still open. When the flag is false,
	 * nothing is added, and initialize's own row() moves straight to the thank-you line.
	 */
	private void addAppStoreRateSectionIfNeeded()
	{
		if (mustShowAppStoreRateButtonOnSorryScreen)
		{
			row();
			add( createAppStoreRateText() ).fillX().padBottom( 100 ).padRight( 25 );
			row();
			add( createAppStoreRateButton() ).width( Value.prefWidth );
		}
	}

	private Actor createAppStoreRateButton()
	{
		// A new RateButtonFactory is built on each call, given the sorry screen's view reference
		// along with the tracking service.
		return new RateButtonFactory( buttonFactory, trackingService, ScreenName.SORRY.reference(), rateComponent, parentalGate ).create( null );
	}

	private Actor createAppStoreRateText()
	{
		// appStoreName is passed to the label factory together with the resource key.
		Label text = labelFactory.createDarkTextFromResource( "parent.sorry.rate", appStoreName );
		text.setWrap( true );
		return text;
	}

	private Actor createEmailButton()
	{
		// The address is read from the bundle, so it can vary by language. It is final so the
		// click listener can capture it.
		final String emailAddress = bundle.get("supportEmail");
		Actor label = new Label(emailAddress, resourceProvider.getLabelStyle("tkl-ui/link"));
		((Label)label).setWrap(true);
		label.addListener( new ClickListener()
		{
			@Override
			public void clicked( InputEvent event, float x, float y )
			{
				String subject="Feedback";
				// Opens a mailto URI with the address and a fixed Feedback subject, leaving the
				// rest to whatever handles mail on the device.
				Gdx.net.openURI("mailto:"+emailAddress+"?subject="+subject);

			}
		} );
		// The color is set on the actor, which tints it on top of the link label style.
		label.setColor(Color.BLUE);
		return label;
	}

	private Actor createIntroText()
	{
		Label label = new Label(bundle.format("parent.sorry.intro", applicationName), resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		label.setWrap(true);
		return label;
	}

	private Actor createOutroText()
	{
		return new Label(bundle.get("thankYou"), resourceProvider.getLabelStyle("tkl-ui/default-dark"));
	}

	private Actor createTitle()
	{
		return new Label(bundle.get("parent.sorry.title"), resourceProvider.getLabelStyle("tkl-ui/header-dark"));
	}

	/**
	 * Rows from top to bottom: title at its preferred width, intro and email filling the width,
	 * the optional rate section, then the thank-you line. The 100 bottom padding separates the
	 * email from what follows.
	 */
	public void initialize(Listener listener)
	{
		this.listener = listener;
		add(createTitle()).width( Value.prefWidth );
		row();
		add(createIntroText()).fillX().padRight( 25 );
		row();
		add(createEmailButton()).fillX().padBottom( 100 );
		addAppStoreRateSectionIfNeeded();
		row();
		add(createOutroText());
	}
}
