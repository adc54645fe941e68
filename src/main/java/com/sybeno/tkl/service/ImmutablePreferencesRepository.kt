/*
 * Returns a fixed value for every preference and ignores every write, so nothing is persisted and
 * each read gives the same constant no matter what was assigned before.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.PreferencesRepository
import java.util.UUID

class ImmutablePreferencesRepository : PreferencesRepository {
    override var isMusicPlaying: Boolean
        get() = false
        set(value) {}

    override var portalActivationCode: String?
        get() = null
        set(value) {}
    override var lastSuccessfulPortalActivationTimestampInMillis: Long
        get() = 0
        set(value) {}
    override var upgradeToProNagMode: String?
        get() = null
        set(value) {}
    override var deviceName: String?
        get() = "iPad John"
        set(value) {}
    /**
     * The same fixed string is parsed on every read, so the UUID is identical across calls and
     * across instances.
     */
    override val deviceUuid: UUID
        get() = UUID.fromString("c81d4e2e-bcf2-11e6-869b-7df92533d2db")
    override var hasMaximumNumberOfDevicesBeenReached: Boolean
        get() = false
        set(value) {}
    override var hasMaximumNumberOfDevicesDialogBeenClosed: Boolean
        get() = true
        set(value) {}
    override var sentTimeOfLastProcessedPushMessageInMillis: Long
        get() = Long.MIN_VALUE
        set(value) {}
}
