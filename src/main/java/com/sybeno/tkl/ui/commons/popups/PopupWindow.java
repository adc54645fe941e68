/*
 * Abstract base for full-screen popups built as scene2d tables. The layout is a clickable overlay
 * plus an inner window table padded from the edges, holding a nine-patch background, subclass
 * content and an optional column of buttons. Subclasses call init once, supply createContentPane
 * and createPopupWindowButtons, and may override backgroundClicked and overlayClicked. hide
 * notifies the listener only when it actually hid a visible window.
 */
package com.sybeno.tkl.ui.commons.popups;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sybeno.tkl.ui.DevelopmentOptions;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.OverlayBackgroundImage;

import java.util.ArrayList;
import java.util.Iterator;

abstract public class PopupWindow extends Table
{
	protected ResourceProvider resourceProvider;
	private PopupWindowListener listener;
	protected Table windowTable;
	private Image overlay;

	protected PopupWindow(ResourceProvider resourceProvider)
	{
		this.resourceProvider = resourceProvider;
	}

	/**
	 * The background fills windowTable as a plain child, not a layout cell. Its clicks are
	 * cancelled so they stop there.
	 */
	private void createBackground()
	{
		Drawable backgroundDrawable = resourceProvider.getDrawable("tkl-ui/popup-background.9.png");
		Image background = new Image(backgroundDrawable);
		background.setFillParent(true);
		background.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				event.cancel();
				backgroundClicked();
			}
		});
		windowTable.addActor(background);
	}

	/**
	 * Each button gets its own row, at a fixed size, with 100 units between rows.
	 */
	private Actor createButtonContainer(float buttonsWidth, float buttonsHeight, ArrayList list)
	{
		Table buttonContainer = new Table();
		buttonContainer.defaults().space(100f);
		buttonContainer.defaults().size(buttonsWidth, buttonsHeight);

		for (Iterator iterator = list.iterator(); iterator.hasNext();)
		{
			Actor buttonPane = (Actor) iterator.next();
			buttonContainer.add(buttonPane).row();
		}

		return buttonContainer;
	}

	/**
	 * An empty list adds no button column.
	 */
	private void createButtonsPane(float buttonsWidth, float buttonsHeight)
	{
		ArrayList list = createPopupWindowButtons();
		if (list.size() > 0)
		{
			Actor buttonsContainer = createButtonContainer(buttonsWidth, buttonsHeight, list);
			windowTable.add(buttonsContainer).pad(100f).width(buttonsWidth).expandY().fillX().top();
		}
	}

	private void createWindowTable()
	{
		windowTable = new Table();

		if (DevelopmentOptions.DEBUG_TABLES)
		{
			windowTable.debug();
		}
	}

	protected void backgroundClicked()
	{
	}

	abstract protected void createContentPane(Actor content);

	/**
	 * Added to the popup itself rather than windowTable, so it covers the whole area beneath the
	 * window.
	 */
	protected void createOverlay()
	{
		OverlayBackgroundImage overlay = new OverlayBackgroundImage(resourceProvider);
		overlay.addListener(new ClickListener()
		{
			@Override
			public void clicked(InputEvent event, float x, float y)
			{
				event.cancel();
				overlayClicked();
			}
		});
		addActor(overlay);
		this.overlay = overlay;
	}

	abstract protected ArrayList createPopupWindowButtons();

	/**
	 * The visibility check means repeated calls notify the listener only once.
	 */
	public void hide()
	{
		if (isVisible())
		{
			super.setVisible(false);

			if (listener != null)
			{
				listener.onHide();
			}
		}
	}

	protected void init(Actor content, float horizontalPadding)
	{
		init(content, horizontalPadding, 256);
	}

	/**
	 * Starts hidden so nothing appears during building. Overlay and background are added before
	 * the content so they draw beneath it. The same padding applies on all four sides.
	 */
	protected void init(Actor content, float horizontalPadding, float buttonsSize)
	{
		super.setVisible(false);
		setFillParent(true);
		createOverlay();
		createWindowTable();
		add(windowTable).pad(horizontalPadding, horizontalPadding, horizontalPadding, horizontalPadding).fill().expand();
		createBackground();
		createContentPane(content);
		createButtonsPane(buttonsSize, buttonsSize);
	}

	protected void overlayClicked()
	{
	}

	public void setListener(PopupWindowListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
		super.setVisible(true);
	}

}
