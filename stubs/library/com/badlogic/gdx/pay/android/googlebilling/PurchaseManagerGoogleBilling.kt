// Stand-in for gdx-pay's Google Play billing: no store here, so it answers unpaid (no purchases, no prices).
package com.badlogic.gdx.pay.android.googlebilling

import android.app.Activity
import com.badlogic.gdx.pay.Information
import com.badlogic.gdx.pay.PurchaseManager
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.badlogic.gdx.pay.PurchaseObserver
import com.badlogic.gdx.pay.Transaction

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
     * Nothing was bought, so nothing is restored.
     */
    override fun purchaseRestore() {
        observer?.handleRestore(arrayOf<Transaction>())
    }

    override fun getInformation(identifier: String): Information = Information(null, null, null, null)
}
