/*
 * Queue entry for a preloaded sound, carrying its duration value.
 */
package com.sybeno.tkl.ui.commons.soundplayers

class PreloadedSoundWithDuration
internal constructor(resourceName: String, val duration: Float) : SequentialPlayedSound(resourceName)
