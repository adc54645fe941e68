/*
 * Reports paid content as available when an in-app purchase is recorded or an activation code has
 * been activated; either source alone unlocks it.
 */
package com.sybeno.tkl.service.paid_content_available

import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository

class PurchaseOrActivationCodeIsPaidContentAvailableRepository(private val inAppPurchaseInfoRepository: InAppPurchaseInfoRepository,
                                                               private val codeActivationManager: CodeActivationManager) : IsPaidContentAvailableRepository {

    override fun isPaidContentAvailable(): Boolean {
        // Short-circuits, so the activation manager is only asked when no purchase is recorded.
        return inAppPurchaseInfoRepository.isPurchased || codeActivationManager.hasBeenActivated()
    }
}
