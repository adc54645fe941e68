/*
 * Keeps a last-in-first-out stack of popups shown on whichever screen the display currently holds.
 * showPopup attaches the shared listener, adds the window to that screen's root group, pushes it
 * and makes it visible. hidePopup hides the top window, whose listener then pops and detaches it.
 * Both paths throw IllegalStateException when the stack is empty.
 */
package com.sybeno.tkl.ui.commons.popups;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.TklScreen;

public class OnCurrentScreenShowingPopupStack implements PopupStack
{
	private ScreenDisplay screenDisplay;
	private Array popupStack = new Array(3);
	private PopupWindowListener popupWindowListener;

	public OnCurrentScreenShowingPopupStack(ScreenDisplay screenDisplay)
	{
		// Every popup shares this one listener. onHide pops whatever is on top of the stack.
		popupWindowListener = new PopupWindowListener()
		{
			@Override
			public void onHide()
			{
				removePopup();
			}
		};

		this.screenDisplay = screenDisplay;
	}

	private void assertPopupIsShowing()
	{
		if (!isPopupShowing())
		{
			throw new IllegalStateException("Pop-up stack is empty!");
		}
	}

	private Group getCurrentRootGroup()
	{
		TklScreen currentScreen = getCurrentScreen();
		return currentScreen.getRootGroup();
	}

	private TklScreen getCurrentScreen()
	{
		TklScreen currentScreen = screenDisplay.getScreen();
		return currentScreen;
	}

	private void removePopup()
	{
		assertPopupIsShowing();

		PopupWindow popupWindow = (PopupWindow) popupStack.pop();
		popupWindow.remove();
	}

	public int getSize()
	{
		return popupStack.size;
	}

	public void hidePopup()
	{
		assertPopupIsShowing();

		PopupWindow popup = (PopupWindow) popupStack.peek();
		popup.hide();
	}

	public boolean isPopupShowing()
	{
		return popupStack.size > 0;
	}

	/**
	 * The listener is set before show, and the window joins the root group of the screen current
	 * at call time.
	 */
	public void showPopup(PopupWindow popupWindow)
	{
		popupWindow.setListener(popupWindowListener);
		getCurrentRootGroup().addActor(popupWindow);
		popupStack.add(popupWindow);
		popupWindow.show();
	}

}
