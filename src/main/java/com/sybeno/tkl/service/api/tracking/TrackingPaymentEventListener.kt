/*
 * Turns payment callbacks into tracking events sent to the TrackingService. Each callback maps to
 * one Action and a label. The shared trackEvent helper builds the event with a fixed
 * INITIALIZATION screen reference before passing it on. Failure callbacks label the event with the
 * exception as shortened by formatShortened, and installSucceeded labels it with the hasPurchased
 * flag.
 */
package com.sybeno.tkl.service.api.tracking

import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.tracking.Action.PAYMENT_GET_CATEGORY_PRICE_ERROR
import com.sybeno.tkl.service.api.tracking.Action.PAYMENT_INSTALL_FAILURE
import com.sybeno.tkl.service.api.tracking.Action.PAYMENT_INSTALL_SUCCESS
import com.sybeno.tkl.service.api.tracking.Action.PURCHASE_ERROR
import com.sybeno.tkl.service.api.tracking.Action.RESTORE_ERROR
import com.sybeno.tkl.standard.library.formatShortened

class TrackingPaymentEventListener(private val trackingService: TrackingService) :
    PaymentEventListener {

    /**
     * INITIALIZATION needs no qualifier, so calling reference() without arguments does not throw.
     */
    private val screenViewReference = ScreenName.INITIALIZATION.reference()

    private fun trackEvent(action: Action, label: String?) {
        trackingService.trackEvent(
            TrackingEvent.newBuilder()
                .screenViewReference(screenViewReference)
                .action(action)
                .label(label)
                .build()
        )
    }

    override fun installFailed(cause: Throwable) {
        trackEvent(PAYMENT_INSTALL_FAILURE, cause.formatShortened())
    }

    override fun installSucceeded(hasPurchased: Boolean) =
        trackEvent(PAYMENT_INSTALL_SUCCESS, "has purchased: $hasPurchased")

    override fun getCategoryPriceFailed(cause: RuntimeException) {
        trackEvent(PAYMENT_GET_CATEGORY_PRICE_ERROR, cause.formatShortened())
    }

    override fun purchaseFailed(cause: Throwable) {
        trackEvent(PURCHASE_ERROR, cause.formatShortened())
    }

    override fun restoreFailed(cause: Throwable) {
        trackEvent(RESTORE_ERROR, cause.formatShortened())
    }
}
