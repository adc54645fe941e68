/*
 * Keeps the tracking service's default parameters in step with device activation: each refresh
 * sets activationCode as a default parameter, and an unauthorized device removes it.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.service.api.tracking.TrackingService

class ActivationCodeToTrackingServiceDefaultParameterForwarder(private val trackingService: TrackingService) :
        DeviceActivationEventListener {
    override fun deviceActivationRefreshed(response: DeviceActivationEventListener.ActivatedDeviceInformation) {
        trackingService.setDefaultParameters(mapOf(Pair("activationCode", response.activationCode)))
    }

    override fun handleDeviceUnauthorized() {
        trackingService.removeEventParameter("activationCode")
    }
}
