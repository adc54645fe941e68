/*
 * Declares the callbacks the activation manager invokes on the application thread when activation
 * details are refreshed or the device loses authorization, along with the data those details
 * carry.
 */
package com.sybeno.tkl.service.activation

interface DeviceActivationEventListener {
    data class ActivatedDeviceInformation(val themesEnabled: Map<String, List<String>>,
                                          val disabledTerms: Map<String, Map<String, List<String>>>,
                                          val groups: List<Group>,
                                          val activationCode: String,
                                          val deviceName: String
    )

    data class Group(val name: String, val children: List<Child>)
    data class Child(val displayName: String, val username: String, val iconName: String)

    fun deviceActivationRefreshed(activatedDeviceInformation: ActivatedDeviceInformation)

    /**
     * Empty by default, so a listener only has to handle refreshes.
     */
    fun handleDeviceUnauthorized() {}
}
