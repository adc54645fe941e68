/*
 * Reads development switches from JVM system properties prefixed with "tkl.". skipSplashScreen
 * falls back to false, and parentalGateProtectionEnabled falls back to the supplied default.
 */
package com.sybeno.tkl.apps.common.di

class DevelopmentModule {
    fun skipSplashScreen(): Boolean {
        return getBoolean("skipSplashScreen")
    }

    fun parentalGateProtectionEnabled(defaultEnabled: Boolean): Boolean {
        return getBoolean("parentalGateProtectionEnabled", defaultEnabled.toString())
    }

    /**
     * toBoolean gives true only for "true", ignoring case. Any other text, such as "yes", yields
     * false.
     */
    private fun getBoolean(
        propertyKeySuffix: String,
        defaultValue: String = "false"
    ) = getTklProperty(propertyKeySuffix, defaultValue).toBoolean()

    // Reads the system property "tkl.<suffix>", falling back to the default value.
    private fun getTklProperty(
        propertySuffix: String,
        defaultValue: String
    ): String = System.getProperty("tkl.$propertySuffix", defaultValue)
}
