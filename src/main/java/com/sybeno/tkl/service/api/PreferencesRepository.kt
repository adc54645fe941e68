/*
 * Holds settings the app reads and changes; the String ones may be null, while deviceUuid is
 * read-only and never null.
 */
package com.sybeno.tkl.service.api

import java.util.UUID

interface PreferencesRepository
{
    var deviceName: String?

    val deviceUuid: UUID

    var hasMaximumNumberOfDevicesBeenReached: Boolean

    var hasMaximumNumberOfDevicesDialogBeenClosed: Boolean

    var lastSuccessfulPortalActivationTimestampInMillis: Long

    var portalActivationCode: String?

    var sentTimeOfLastProcessedPushMessageInMillis: Long

    var upgradeToProNagMode: String?

    var isMusicPlaying: Boolean
}
