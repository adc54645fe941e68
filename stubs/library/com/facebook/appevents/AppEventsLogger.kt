// Stand-in for Facebook's app events: logs nothing and sends nothing off the machine.
package com.facebook.appevents

import android.app.Application
import android.content.Context
import java.math.BigDecimal
import java.util.Currency

@Suppress("UNUSED_PARAMETER")
class AppEventsLogger private constructor() {
    fun logPurchase(purchaseAmount: BigDecimal, currency: Currency) {
    }

    companion object {
        @JvmStatic
        fun activateApp(application: Application) {
        }

        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
