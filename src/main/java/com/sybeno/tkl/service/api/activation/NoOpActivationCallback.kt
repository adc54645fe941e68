/*
 * Implements ActivationCallback with three empty methods and serves as the default callback of
 * checkActivationAndRefreshActiveThemes when a caller needs no outcome notification.
 */
package com.sybeno.tkl.service.api.activation

import com.sybeno.tkl.service.activation.DeviceActivationEventListener

internal class NoOpActivationCallback : CodeActivationManager.ActivationCallback {
    override fun verifiedThatActivationCodeIsValid(activatedDeviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
        // no op
    }

    override fun verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid() {
        // no op
    }

    override fun activationCodeValidationFailed() {
        // no op
    }
}
