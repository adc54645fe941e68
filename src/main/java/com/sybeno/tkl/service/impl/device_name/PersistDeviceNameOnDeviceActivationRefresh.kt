/*
 * Keeps the stored device name in step with activation events: each refreshed activation writes
 * the name it carries into the preferences repository, and an unauthorized device clears it to
 * null.
 */
package com.sybeno.tkl.service.impl.device_name

import com.sybeno.tkl.service.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.activation.DeviceActivationEventListener.ActivatedDeviceInformation
import com.sybeno.tkl.service.api.PreferencesRepository

class PersistDeviceNameOnDeviceActivationRefresh(private val preferencesRepository: PreferencesRepository) :
    DeviceActivationEventListener {
    override fun deviceActivationRefreshed(deviceInformation: ActivatedDeviceInformation) {
        preferencesRepository.deviceName = deviceInformation.deviceName
    }

    override fun handleDeviceUnauthorized() {
        preferencesRepository.deviceName = null
    }
}
