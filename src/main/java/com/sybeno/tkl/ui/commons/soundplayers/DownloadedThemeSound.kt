/*
 * Queue entry whose resource name comes from a hash and sound name, plus an extra delay.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.service.api.sound.getDownloadedThemeSoundResourceName

class DownloadedThemeSound
internal constructor(hash: String, soundResourceName: String, val additionalDelayInSeconds: Float) : SequentialPlayedSound(
    getDownloadedThemeSoundResourceName(hash, soundResourceName)
)
