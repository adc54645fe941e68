/*
 * Forwards the current subscription type name to the tracking service as a default parameter
 * whenever a restore, purchase, device-unauthorized or activation-refresh event arrives. The type
 * is read from the Provider on each call, so the parameter reflects the state at the moment of the
 * event.
 */
package com.sybeno.tkl.service.tracking

import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.service.api.tracking.TrackingService
import javax.inject.Provider

class SubscriptionTypeToTrackingServiceDefaultParameterForwarder(
        private val trackingService: TrackingService,
        private val subscriptionType: Provider<SubscriptionType>
) : PaymentEventListener,
        DeviceActivationEventListener {

    override fun restoreSucceeded() = setDefaultSubscriptionTypeParameter()
    override fun purchaseSucceeded(priceInMicros: Double, productId: String?) {
        // Runs the interface's default handling before updating the parameter.
        super.purchaseSucceeded(priceInMicros, productId)
        setDefaultSubscriptionTypeParameter()
    }

    override fun handleDeviceUnauthorized() = setDefaultSubscriptionTypeParameter()
    override fun deviceActivationRefreshed(response: DeviceActivationEventListener.ActivatedDeviceInformation) = setDefaultSubscriptionTypeParameter()

    fun setDefaultSubscriptionTypeParameter() = trackingService.setDefaultParameters(
            mapOf("subscriptionType" to subscriptionType.get().name)
    )
}
