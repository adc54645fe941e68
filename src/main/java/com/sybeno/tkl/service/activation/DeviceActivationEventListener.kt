package com.sybeno.tkl.service.activation

interface DeviceActivationEventListener {
    /**
     * Entries are untyped; callers must cast the map and list contents.
     */
    data class ActivatedDeviceInformation(val themesEnabled: Map<*, *>,
                                          val disabledTerms: Map<*, *>,
                                          val groups: List<*>,
                                          val activationCode: String,
                                          val deviceName: String
    )

    data class Group(val name: String, val children: List<*>)
    data class Child(val displayName: String, val username: String, val iconName: String)

    fun deviceActivationRefreshed(activatedDeviceInformation: ActivatedDeviceInformation)

    /**
     * Empty by default, so listeners only need to handle refreshes.
     */
    fun handleDeviceUnauthorized() {}
}
