/*
 * Declares the contract for checking an activation code and refreshing themes, with a callback
 * interface reporting one of three outcomes.
 */
package com.sybeno.tkl.service.api.activation

import com.sybeno.tkl.service.activation.DeviceActivationEventListener

interface CodeActivationManager {

    fun checkActivationAndRefreshActiveThemes(
            code: String,
            callback: ActivationCallback = NoOpActivationCallback()
    )

    fun hasBeenActivated(): Boolean

    interface ActivationCallback {
        fun verifiedThatActivationCodeIsValid(deviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation)
        fun verifiedThatActivationCodeIsInvalidOrCodeNoLongerValid()
        fun activationCodeValidationFailed()
    }

}
