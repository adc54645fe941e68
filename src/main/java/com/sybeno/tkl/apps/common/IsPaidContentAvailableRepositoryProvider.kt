/*
 * Supplies the repository that answers whether paid content is unlocked.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.paid_content_available.PurchaseOrActivationCodeIsPaidContentAvailableRepository

import org.ooverkommelig.req

internal class IsPaidContentAvailableRepositoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> PurchaseOrActivationCodeIsPaidContentAvailableRepository {
    /**
     * Built from two sources: in-app purchase information from the provided dependencies and the
     * code activation manager defined on the sgd graph, matching the purchase-or-activation-code
     * behaviour the class name describes.
     */
    override operator fun invoke(): PurchaseOrActivationCodeIsPaidContentAvailableRepository = PurchaseOrActivationCodeIsPaidContentAvailableRepository(
        req(provided.inAppPurchaseInfoRepository()),
        req(sgd.codeActivationManager)
    )
}
