/*
 * Callbacks a purchase screen receives as purchases and restores prepare, start, succeed, fail or
 * are cancelled, plus refreshes of payment availability and offer prices.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import java.util.Collection;

public interface PurchaseView {

	void onPurchaseCancelled();

	void onPurchaseError(Throwable throwable);

	void onPurchasePrepare();

	void onPurchaseStart();

	void onPurchaseSuccess(String purchasableId, String transactionId);

	void onRestoreError(Throwable throwable);

	void onRestorePrepare();

	void onRestoreInvalidProduct(String id);

	void onRestoreSuccess();

	void refreshPaymentAvailability();

	void setPaymentInformation(Collection purchasableWithCurrencySymbolAndPrices);
}
