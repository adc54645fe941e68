/*
 * Receives the outcome of a purchase: cancelled, failed with an error, or succeeded.
 */
package com.sybeno.tkl.service.api.iap;

public interface PurchaseListener
{
    void onPurchaseCancelled();

    void onPurchaseError( Throwable error );

    void onPurchaseSuccess( String productId, String transactionId );
}
