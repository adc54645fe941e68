/*
 * Creates a PurchaseAndRestoreController for a given PurchaseView.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

public interface PurchaseAndRestoreControllerFactory
{
	public PurchaseAndRestoreController create(
		PurchaseView purchaseView);
}
