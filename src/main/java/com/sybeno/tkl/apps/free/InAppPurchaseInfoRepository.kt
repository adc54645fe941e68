/*
 * Stores and reports whether the in-app purchase is currently purchased or has been cancelled.
 */
package com.sybeno.tkl.apps.free

import com.sybeno.tkl.service.api.iap.Purchasable
import java.util.Date

interface InAppPurchaseInfoRepository {
    fun markAsPurchased(purchaseTime: Date?, purchasable: Purchasable?)
    fun markAsCancelled()
    val isPurchased: Boolean
}
