/*
 * Hosts one interchangeable parent panel (about, rate or sorry) inside a content table and swaps
 * panels in place as the user moves between them. initialize must store the listener and starting
 * type before onInitializeAdultScreen builds the table and shows the first panel. Panel callbacks
 * do one of three things: switch content, replace the whole screen with the app store rate screen,
 * or pass a stop up to this screen's own Listener. The close button delegates to whichever panel
 * is current, so every exit goes through a panel's onStopClicked.
 */
package com.sybeno.tkl.ui.parent.various;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.sybeno.tkl.service.api.tracking.Action;
import com.sybeno.tkl.service.api.tracking.ScreenName;
import com.sybeno.tkl.service.api.tracking.ScreenViewReference;
import com.sybeno.tkl.service.api.tracking.TrackingEvent;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.commons.ScrollableContent;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreen;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenMode;
import com.sybeno.tkl.ui.parent.base.AbstractAdultScreen;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public class VariousParentContentsScreen extends AbstractAdultScreen
{
	public static final ScreenViewReference SCREEN_VIEW_REFERENCE = ScreenName.PARENT.reference();
	private final String appLogoResourceName;
	private final ScreenDisplay screenDisplay;
	private final AppStoreRateScreenFactory appStoreRateScreenFactory;
	private final AboutContentFactory aboutContentFactory;
	private final OpinionContentFactory opinionContentFactory;
	private final SorryContentFactory sorryContentFactory;
	
	/**
	 * Created in onInitializeAdultScreen. switchContent dereferences it, so no switch may happen
	 * before that.
	 */
	private Table contentTable;
	private ParentContentType initialContentType;
	private Listener listener;
	/**
	 * The panel most recently chosen by switchContent. onCloseButtonClicked dereferences it, so a
	 * close before the first switch would throw NullPointerException.
	 */
	private ParentContent currentContent;

	public interface Listener
	{
		void onStopClicked();
	}

	public VariousParentContentsScreen(TklBaseScreenConfiguration configuration, TklBundle bundle, boolean closeButtonVisible, AdultsMenuFactory adultsMenuFactory, String appLogoResourceName, ScreenDisplay screenDisplay, AppStoreRateScreenFactory appStoreRateScreenFactory, AboutContentFactory aboutContentFactory, OpinionContentFactory opinionContentFactory, SorryContentFactory sorryContentFactory)
	{
		super(configuration, bundle, closeButtonVisible, adultsMenuFactory);
		this.appLogoResourceName = appLogoResourceName;
		this.screenDisplay = screenDisplay;
		this.appStoreRateScreenFactory = appStoreRateScreenFactory;
		this.aboutContentFactory = aboutContentFactory;
		this.opinionContentFactory = opinionContentFactory;
		this.sorryContentFactory = sorryContentFactory;
	}

	private void createContentTableAndAddToStage()
	{
		// The table is 350 narrower than the world and is shifted right by 175, leaving equal
		// margins. For example, a 1920-wide world gives a 1570-wide table spanning 175 to 1745.
		float width = stage().getViewport().getWorldWidth() - 350;
		float height = stage().getViewport().getWorldHeight();
		contentTable = new Table();
		contentTable.setSize(width, height);
		contentTable.setPosition(175, 0);
		stage().addActor(contentTable);
	}

	private ParentContent getAboutContent()
	{
		return aboutContentFactory.create(new AboutContent.Listener()
		{
			@Override
			public void onStopClicked()
			{
				listener.onStopClicked();
			}
		});
	}

	/**
	 * Each call asks a factory for a fresh panel, so returning to a type builds a new panel
	 * instead of restoring the earlier one. A null type throws NullPointerException at the switch.
	 * An enum constant not handled here reaches the default and throws IllegalStateException.
	 */
	private ParentContent getContentForParentContentType(ParentContentType parentContentType)
	{
		ParentContent newContent;
		switch(parentContentType)
		{
			case ABOUT:
				newContent = getAboutContent();
				break;
			case RATE:
				newContent = getRateContent();
				break;
			case SORRY:
				newContent = getSorryContent();
				break;
			default:
				throw new IllegalStateException("Unknown content type: " + parentContentType);
		}
		return newContent;
	}

	private OpinionContent getRateContent()
	{
		return opinionContentFactory.create(new OpinionContent.Listener()
		{
			@Override
			public void onHappyClicked()
			{
				// The rating is tracked before leaving. Then the whole screen is replaced by the
				// app store rate screen in liked-us mode. Closing that screen reports a stop to
				// this screen's listener.
				trackUserRating(Action.UserRating.EXCELLENT);
				screenDisplay.switchToNewScreen(appStoreRateScreenFactory.create(new AppStoreRateScreen.Listener()
				{
					@Override
					public void onCloseClicked()
					{
						listener.onStopClicked();
					}
				}, AppStoreRateScreenMode.LIKED_US));
			}

			@Override
			public void onUnhappyClicked()
			{
				// Unlike the happy path, this stays on the current screen and swaps in the sorry
				// panel after tracking.
				trackUserRating(Action.UserRating.POOR);
				switchContent(ParentContentType.SORRY);
			}

			@Override
			public void onAboutClicked()
			{
				switchContent(ParentContentType.ABOUT);
			}

			@Override
			public void onStopClicked()
			{
				listener.onStopClicked();
			}
		});
	}

	private ParentContent getSorryContent()
	{
		return sorryContentFactory.create(new SorryContent.Listener()
		{
			@Override
			public void onStopClicked()
			{
				listener.onStopClicked();
			}
		});
	}

	public void initialize(Listener listener, ParentContentType initialContentType)
	{
		this.listener = listener;
		this.initialContentType = initialContentType;
	}

	@Override public void load()
	{
		super.load();
		// Loads the logo image in addition to whatever the base screen loads.
		loadImage(appLogoResourceName);
	}

	@Override protected void onCloseButtonClicked()
	{
		currentContent.onStopClicked();
	}

	@Override protected void onInitializeAdultScreen()
	{
		createContentTableAndAddToStage();
		switchContent(initialContentType);
	}

	@Override protected void onShow()
	{
		super.onShow();
		trackingService().trackScreenView(SCREEN_VIEW_REFERENCE);
	}

	private void switchContent(ParentContentType parentContentType)
	{
		// Removes the previous panel and its cell, so the table holds at most one panel.
		contentTable.clearChildren();
		currentContent = getContentForParentContentType(parentContentType);
		// Scrollable types are wrapped in a ScrollableContent with 100 padding, while others are
		// added directly. Either way the cell then fills and expands, anchored to the top.
		Cell cell = parentContentType.isScrollable() ? contentTable.add(ScrollableContent.create(currentContent, getResourceProvider())).pad(100) : contentTable.add(currentContent);
		cell.fill().expand().top();
	}

	@Override protected ScreenViewReference trackingScreenReference()
	{
		return SCREEN_VIEW_REFERENCE;
	}

	private void trackUserRating(Action.UserRating userRating)
	{
		// Sends a user-rating event tagged with the parent screen reference, with the chosen
		// rating as its label.
		trackingService().trackEvent(TrackingEvent.Companion.newBuilder().screenViewReference(SCREEN_VIEW_REFERENCE).action(Action.USER_RATING).label(userRating).build());
	}
}
