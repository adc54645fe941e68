/*
 * Wraps a device notification token's string in its own type.
 */
package com.sybeno.tkl.service.api.notification

data class DeviceNotificationToken(val stringValue: String)
