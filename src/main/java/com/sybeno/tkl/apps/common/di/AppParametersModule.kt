/*
 * Keeps app-level parameters fixed at construction: the parental gate default, the application id
 * and the device notification token holder. Each provider method returns its value unchanged.
 */
package com.sybeno.tkl.apps.common.di

import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.standard.library.Holder

class AppParametersModule(
    private val defaultParentalGateProtectionEnabled: Boolean,
    private val applicationId: String,
    private val deviceNotificationTokenHolder: Holder<DeviceNotificationToken>
) {
    fun deviceNotificationTokenHolder(): Holder<DeviceNotificationToken> {
        return deviceNotificationTokenHolder
    }

    fun applicationId(): String {
        return applicationId
    }

    fun defaultParentalGateProtectionEnabled(): Boolean {
        return defaultParentalGateProtectionEnabled
    }
}
