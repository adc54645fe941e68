/*
 * Passes each property read and write straight through to the current delegatee and holds no
 * values of its own. Because delegatee is a public var, callers can swap the backing store after
 * construction. Reads then come from the new store, and nothing written to the old one is copied
 * over.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.PreferencesRepository
import java.util.UUID

/**
 * Forwards every preference to [delegatee], which defaults to an [ImmutablePreferencesRepository]
 * and can be replaced at runtime.
 */
class LaunchPreferencesRepository(var delegatee: PreferencesRepository = ImmutablePreferencesRepository()) : PreferencesRepository {
    override var isMusicPlaying: Boolean
        get() = delegatee.isMusicPlaying
        set(value) {
            // Writes go to whichever delegatee is set when the call runs; with the default
            // ImmutablePreferencesRepository they are discarded.
            delegatee.isMusicPlaying = value
        }

    override var portalActivationCode: String?
        get() = delegatee.portalActivationCode
        set(value) {
            delegatee.portalActivationCode = value
        }

    override var lastSuccessfulPortalActivationTimestampInMillis: Long
        get() = delegatee.lastSuccessfulPortalActivationTimestampInMillis
        set(value) {
            delegatee.lastSuccessfulPortalActivationTimestampInMillis = value
        }

    override var hasMaximumNumberOfDevicesBeenReached: Boolean
        get() = delegatee.hasMaximumNumberOfDevicesBeenReached
        set(value) {
            delegatee.hasMaximumNumberOfDevicesBeenReached = value
        }

    override var hasMaximumNumberOfDevicesDialogBeenClosed: Boolean
        get() = delegatee.hasMaximumNumberOfDevicesDialogBeenClosed
        set(value) {
            delegatee.hasMaximumNumberOfDevicesDialogBeenClosed = value
        }
    override var deviceName: String?
        get() = delegatee.deviceName
        set(value) {
            delegatee.deviceName = value
        }
    /**
     * Resolved on every read, so the UUID changes if delegatee is replaced by a store holding a
     * different one. With a GdxPreferencesRepository behind it, a read may also create and save
     * one.
     */
    override val deviceUuid: UUID
        get() = delegatee.deviceUuid
    override var upgradeToProNagMode: String?
        get() = delegatee.upgradeToProNagMode
        set(value) {
            delegatee.upgradeToProNagMode = value
        }
    override var sentTimeOfLastProcessedPushMessageInMillis: Long
        get() = delegatee.sentTimeOfLastProcessedPushMessageInMillis
        set(value) {
            delegatee.sentTimeOfLastProcessedPushMessageInMillis = value
        }
}
