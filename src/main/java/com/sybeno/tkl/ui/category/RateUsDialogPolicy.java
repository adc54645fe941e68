package com.sybeno.tkl.ui.category;

/**
 * Decides whether the rate-us content is shown when a parent screen opens.
 */
public interface RateUsDialogPolicy {

	void handleParentScreenShown();

	boolean mustShowRateUs();
}
