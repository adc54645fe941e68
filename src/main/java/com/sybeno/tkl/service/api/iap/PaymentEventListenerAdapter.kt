/*
 * Empty implementations of these payment callbacks, so a subclass overrides only the events it
 * needs.
 */
package com.sybeno.tkl.service.api.iap

open class PaymentEventListenerAdapter : PaymentEventListener {
    override fun installSucceeded(purchased: Boolean) {}
    override fun installFailed(cause: Throwable) {}

    override fun purchaseSucceeded(purchaseCost: Double, purchaseCostCurrency: String?) {}

    override fun getCategoryPriceFailed(cause: RuntimeException) {}

    override fun restoreFailed(cause: Throwable) {}
}
