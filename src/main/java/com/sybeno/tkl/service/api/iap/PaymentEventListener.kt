package com.sybeno.tkl.service.api.iap

/**
 * Every callback has an empty default body, so an implementer overrides only the events it reacts
 * to and ignores the rest.
 */
interface PaymentEventListener {

    /**
     * When a payment is made successfully
     *
     * @param price the amount of money that the purchase was for
     * @param currencyAndPrice money represented in the local format, for use in prices
     */
    fun purchaseSucceeded(price : Double, currencyAndPrice : String?) {}

    /**
     * When a payment (via a 'buy screen') failed
     */
    fun purchaseFailed(cause: Throwable) {}

    /**
     * Called when a restore (purchase) completed successfully
     */
    fun restoreSucceeded() {}

    /**
     * Called when a restore (purchase) failed
     */
    fun restoreFailed(cause: Throwable) {}

    /**
     * Called when a connection has been made to the store.
     * Interesting in this call are the skus which are available for a bundle screen
     */
    fun installSucceeded(availableOnBundleScreen: Boolean) {}

    /**
     * Called when the app cannot connect to the store,
     * when this happens no skus are available for this app
     */
    fun installFailed(cause: Throwable) {}

    /**
     * Called when connecting to the store failed;
     * it most probably has to do with setting up the in app payments on the app at the store
     */
    fun getCategoryPriceFailed(cause: RuntimeException) {}
}
