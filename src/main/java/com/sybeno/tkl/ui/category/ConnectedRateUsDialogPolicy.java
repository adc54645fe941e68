/*
 * Answers true only until the parent screen is first reported as shown. After that it stays false
 * for the life of this instance, with no way to reset it.
 */
package com.sybeno.tkl.ui.category;

public class ConnectedRateUsDialogPolicy implements RateUsDialogPolicy {

	private boolean isFirstShowingOfParentScreen = true;

	@Override
	public void handleParentScreenShown() {
		isFirstShowingOfParentScreen = false;
	}

	@Override
	public boolean mustShowRateUs() {
		return isFirstShowingOfParentScreen;
	}
}
