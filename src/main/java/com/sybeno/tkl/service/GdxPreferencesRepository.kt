/*
 * Persists the app's settings in a libGDX Preferences store, mapping each PreferencesRepository
 * property to a fixed key from the companion object. Getters read with a default for missing keys.
 * Setters go through saveBoolean, saveLong or saveString, and each of these writes and then
 * flushes, so every assignment is persisted on its own. A string set to null removes its key
 * instead of storing a value. The device UUID and the last push sent time are created and saved on
 * their first read when absent, so reading them can also write.
 */
package com.sybeno.tkl.service

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.PreferencesRepository
import java.util.UUID

class GdxPreferencesRepository(private val preferences: Preferences) : PreferencesRepository {
    override var isMusicPlaying: Boolean
        get() = preferences.getBoolean("is_music_playing", true)
        set(value) = saveBoolean("is_music_playing", value)

    /**
     * Flushes right after the put, so the value is written out as soon as the setter runs rather
     * than waiting for a later flush.
     */
    private fun saveBoolean(key: String, value: Boolean) {
        preferences.putBoolean(key, value)
        preferences.flush()
    }

    override var lastSuccessfulPortalActivationTimestampInMillis: Long
        get() = preferences.getLong(LAST_SUCCESSFUL_PORTAL_ACTIVATION_TIMESTAMP, 0)
        set(value) = saveLong(LAST_SUCCESSFUL_PORTAL_ACTIVATION_TIMESTAMP, value)

    private fun saveLong(key: String, value: Long) {
        preferences.putLong(key, value)
        preferences.flush()
    }

    override var hasMaximumNumberOfDevicesBeenReached: Boolean
        get() = preferences.getBoolean(HAS_MAXIMUM_NUMBER_OF_DEVICES_BEEN_REACHED, false)
        set(value) = saveBoolean(HAS_MAXIMUM_NUMBER_OF_DEVICES_BEEN_REACHED, value)

    override var hasMaximumNumberOfDevicesDialogBeenClosed: Boolean
        get() {
            // Defaults to true, so before any write the device-limit dialog counts as already
            // closed.
            return preferences.getBoolean(HAS_MAXIMUM_NUMBER_OF_DEVICES_DIALOG_BEEN_CLOSED, true)
        }
        set(value) = saveBoolean(HAS_MAXIMUM_NUMBER_OF_DEVICES_DIALOG_BEEN_CLOSED, value)

    override var deviceName: String?
        get() = if (preferences.contains(DEVICE_NAME)) preferences.getString(DEVICE_NAME) else null
        set(newDeviceName) = saveString(DEVICE_NAME, newDeviceName)

    override var portalActivationCode: String?
        get() = preferences.getString(PORTAL_ACTIVATION_CODE, null)
        set(value) = saveString(PORTAL_ACTIVATION_CODE, value)

    /**
     * A null value removes the key, so getters that pass a null default or check contains read
     * null again afterwards.
     */
    private fun saveString(key: String, value: String?) {
        if (value == null) {
            preferences.remove(key)
        } else {
            preferences.putString(key, value)
        }
        preferences.flush()
    }

    /**
     * Reuses the saved UUID when present; otherwise it creates a random one and saves it, so later
     * reads return the same value. A stored string that is not a valid UUID makes UUID.fromString
     * throw.
     */
    override val deviceUuid: UUID
        get() {
            val serializedUuid = preferences.getString(DEVICE_UUID)
            return if (serializedUuid != null && serializedUuid.isNotEmpty()) {
                UUID.fromString(serializedUuid)
            } else {
                val newUuid = UUID.randomUUID()
                saveString(DEVICE_UUID, newUuid.toString())
                newUuid
            }
        }

    /**
     * Stored as a decimal string. On the first read the default Long.MIN_VALUE is saved, so any
     * real sent time, for example 1000, compares greater than it. A non-numeric stored string
     * makes parseLong throw NumberFormatException.
     */
    override var sentTimeOfLastProcessedPushMessageInMillis: Long
        get() {
            val serializedSentTime = preferences.getString(SENT_TIME_OF_LAST_PROCESSED_PUSH_MESSAGE_IN_MILLIS)
            return if (serializedSentTime != null && serializedSentTime.isNotEmpty()) {
                java.lang.Long.parseLong(serializedSentTime)
            } else {
                val defaultValue = Long.MIN_VALUE
                saveString(SENT_TIME_OF_LAST_PROCESSED_PUSH_MESSAGE_IN_MILLIS, defaultValue.toString())
                defaultValue
            }
        }
        set(value) = saveString(SENT_TIME_OF_LAST_PROCESSED_PUSH_MESSAGE_IN_MILLIS, value.toString())

    override var upgradeToProNagMode: String?
        get() = preferences.getString(UPGRADE_TO_PRO_NAG_MODE, null)
        set(value) = saveString(UPGRADE_TO_PRO_NAG_MODE, value)

    companion object {
        private val DEVICE_NAME = "device_name"
        private val DEVICE_UUID = "device_uuid"
        private val PORTAL_ACTIVATION_CODE = "portal_activation_code"
        private val LAST_SUCCESSFUL_PORTAL_ACTIVATION_TIMESTAMP = "last_successful_portal_activation_timestamp_in_millis"
        private val HAS_MAXIMUM_NUMBER_OF_DEVICES_BEEN_REACHED = "has_maximum_number_of_devices_been_reached"
        private val HAS_MAXIMUM_NUMBER_OF_DEVICES_DIALOG_BEEN_CLOSED = "has_maximum_number_of_devices_dialog_been_closed"
        private val SENT_TIME_OF_LAST_PROCESSED_PUSH_MESSAGE_IN_MILLIS = "sent_time_of_last_processed_push_message_in_millis"
        // Values already saved are found under this exact key text, so changing the string would
        // stop existing values from being read.
        private val UPGRADE_TO_PRO_NAG_MODE = "tkl_gameplay_delay_ad_mode"
    }
}
