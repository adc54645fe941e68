/*
 * Accepts every queueing call and drops it, so nothing is queued, played or timed. The default
 * argument values declared on SequentialSoundPlayer still apply when callers omit them. Named
 * arguments resolve against the interface's parameter names when the player is held as that type.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.domain.LocalizedTerm

class NoOperationSequentialSoundPlayer : SequentialSoundPlayer {
    override fun clear() {
        // do nothing
    }

    override fun enqueuePreloadedSound(resourceName: String, duration: Float) {
        // do nothing
    }

    override fun enqueueStreamingResource(resourceName: String, additionalDelayInSeconds: Float) {
        // do nothing
    }

    override fun enqueueLocalizedTerm(
        themeName: ThemeName,
        term: LocalizedTerm,
        isPlayedSlowly: Boolean,
        additionalDelayInSeconds: Float
    ) {
        // do nothing
    }

    override fun enqueueDownloadedSound(hash: String, resourceName: String, additionalDelayInSeconds: Float) {
        // do nothing
    }

    override fun enqueueDownloadedThemeSound(
        language: Language,
        themeName: ThemeName,
        soundResourceName: String,
        additionalDelayInSeconds: Float
    ) {
        // do nothing
    }
}
