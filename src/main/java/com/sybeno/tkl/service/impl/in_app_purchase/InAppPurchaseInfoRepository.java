/*
 * Records a purchase with its receipt expiry date, clears it on cancellation, and reports whether
 * one is recorded.
 */
package com.sybeno.tkl.service.impl.in_app_purchase;

import com.sybeno.tkl.service.api.iap.Purchasable;

import java.util.Date;

public interface InAppPurchaseInfoRepository {
    void markAsPurchased(Date receiptExpirationDate, Purchasable purchasable);

    void markAsCancelled();

    boolean isPurchased();
}
