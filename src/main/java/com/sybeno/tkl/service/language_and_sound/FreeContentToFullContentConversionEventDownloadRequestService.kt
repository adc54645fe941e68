/*
 * Reacts to a successful purchase or a refreshed device activation by asking the theme download
 * service to queue content again. The event arguments are ignored, because queueAvailableContent
 * recomputes at call time which categories qualify.
 */
package com.sybeno.tkl.service.language_and_sound

import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.iap.PaymentEventListener

class FreeContentToFullContentConversionEventDownloadRequestService(
    private val downloadThemesForLearningLanguageService: DownloadThemesForLearningLanguageService
) : PaymentEventListener, DeviceActivationEventListener {

    override fun purchaseSucceeded(purchasedProductPrice: Double, productId: String?) {
        downloadThemesForLearningLanguageService.queueAvailableContent()
    }

    override fun deviceActivationRefreshed(response: DeviceActivationEventListener.ActivatedDeviceInformation) {
        downloadThemesForLearningLanguageService.queueAvailableContent()
    }
}
