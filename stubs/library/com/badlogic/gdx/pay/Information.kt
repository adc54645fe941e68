// Stand-in for gdx-pay: what the store tells of an offer; null where it tells nothing (no price).
package com.badlogic.gdx.pay

class Information(
    val localPricing: String?,
    val priceCurrencyCode: String?,
    val priceAsDouble: Double?,
    val freeTrialPeriod: FreeTrialPeriod?
)
