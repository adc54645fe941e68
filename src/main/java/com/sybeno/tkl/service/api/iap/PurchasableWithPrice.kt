package com.sybeno.tkl.service.api.iap

data class PurchasableWithPrice(
        val purchasable: Purchasable,
        val currencyCode: String?,
        val price: Double?,
        val currencyAndPrice: String? /* money represented in the local format, for use in prices */,
        val freeTrialPeriod : FreeTrialPeriod?

) {

    /**
     * False for a null, zero or negative price, so free offers count as having no price.
     */
    val hasPrice = (price != null) && (price > 0)

    init { println(this) }

}
