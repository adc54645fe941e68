package com.sybeno.tkl.service.api.iap;

/**
 * Receives the outcome of a restore: error, invalid product id, or success.
 */
public interface RestoreListener
{
    void onRestoreError( Throwable error );

    void onRestoreInvalidProduct( String productId );

    void onRestoreSuccess();
}
