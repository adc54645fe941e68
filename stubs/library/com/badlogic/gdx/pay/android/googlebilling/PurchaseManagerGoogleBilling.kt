// Stand-in for gdx-pay's Google Play billing: a store that lists the offers with placeholder prices
// and no free trial but sells nothing, so it answers unpaid: a purchase ends in an error, and so
// does a restore (there is nothing to restore).
package com.badlogic.gdx.pay.android.googlebilling

import android.app.Activity
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.PurchaseManager
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.badlogic.gdx.pay.PurchaseObserver

@Suppress("UNUSED_PARAMETER")
open class PurchaseManagerGoogleBilling(activity: Activity) : PurchaseManager {
    private var observer: PurchaseObserver? = null

    override fun install(observer: PurchaseObserver, config: PurchaseManagerConfig, autoFetchInformation: Boolean) {
        this.observer = observer
        observer.handleInstall()
    }

    override fun installed(): Boolean = observer != null

    override fun dispose() {
        observer = null
    }

    /**
     * Nothing can be bought without a store.
     */
    override fun purchase(identifier: String) {
        observer?.handlePurchaseError(IllegalStateException("No store: $identifier cannot be bought"))
    }

    /**
     * Nothing was bought, so there is nothing to restore.
     */
    override fun purchaseRestore() {
        observer?.handleRestoreError(IllegalStateException("No store: nothing to restore"))
    }

    /**
     * Placeholder prices in euros for the offers the store lists; none for others.
     */
    override fun getInformation(identifier: String): Information = PRICES[identifier]
        ?.let { Information("€" + String.format(java.util.Locale.ROOT, "%.2f", it), "EUR", it, null) }
        ?: Information(null, null, null, null)

    private companion object {
        val PRICES = mapOf("level_1" to 4.99, "level_1_months_6" to 19.99, "level_1_months_12" to 29.99)
    }
}
