package com.sybeno.tkl.ui.commons.popups;

public interface PopupWindowListener
{
	/**
	 * Called once each time a showing popup is hidden.
	 */
	void onHide();
}
