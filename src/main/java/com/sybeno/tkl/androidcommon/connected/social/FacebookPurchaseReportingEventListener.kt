package com.sybeno.tkl.androidcommon.connected.social

import com.facebook.appevents.AppEventsLogger
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import java.math.BigDecimal
import java.util.Currency

/**
 * Reports each successful purchase, with its amount, to Facebook's app events.
 */
class FacebookPurchaseReportingEventListener(private val logger: AppEventsLogger) : PaymentEventListener {

    /**
     * currencyAndPrice holds the ISO 4217 code of the currency the price was paid in; a purchase
     * the store gave no currency for is not reported.
     */
    override fun purchaseSucceeded(price: Double, currencyAndPrice: String?) {
        val currencyCode = currencyAndPrice ?: return
        logger.logPurchase(BigDecimal.valueOf(price), Currency.getInstance(currencyCode))
    }
}
