/*
 * Declares two callbacks without arguments: onCloseScreen and onPurchased.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

public interface PurchaseCategoryViewListener
{
	void onCloseScreen();

	void onPurchased();
}
