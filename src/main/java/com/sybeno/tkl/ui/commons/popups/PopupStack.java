package com.sybeno.tkl.ui.commons.popups;

/**
 * The popups showing on the current screen; only the top one is hidden by hidePopup.
 */
public interface PopupStack
{
	int getSize();

	void hidePopup();

	boolean isPopupShowing();

	void showPopup(PopupWindow popupWindow);
}
