/*
 * A queued sound played by name through SentenceSoundPlayer, followed by additionalDelayInSeconds
 * of silence.
 */
package com.sybeno.tkl.ui.commons.soundplayers

internal class StreamingSound(
    resourceName: String,
    val additionalDelayInSeconds: Float
): SequentialPlayedSound(resourceName)
