/*
 * Declares operations on purchase content: enabling or disabling buttons, refreshing payment
 * availability, taking prices as a raw Collection, and showing an error message.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import java.util.Collection;

public interface PurchaseContent
{
	void disableButtons();

	void disableRestoreButton();

	void enableRestoreButton();

	void refreshPaymentAvailability();

	void resetButtonEnabledness();

	void setPaymentInformation(Collection prices);

	void showError(String errorMessage);
}
