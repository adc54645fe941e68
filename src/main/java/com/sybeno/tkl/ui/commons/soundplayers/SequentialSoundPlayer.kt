package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.domain.LocalizedTerm

interface SequentialSoundPlayer {
    fun clear()
    /**
     * Duration defaults to 0 seconds when it is not given.
     */
    fun enqueuePreloadedSound(resourceName: String, duration: Float = 0f)
    /**
     * Implementations name this parameter additionalDelayInSeconds; named arguments follow the
     * name of the declared type used at the call.
     */
    fun enqueueStreamingResource(resourceName: String, wordDurationinSeconds: Float)
    fun enqueueLocalizedTerm(
        themeName: ThemeName,
        term: LocalizedTerm,
        isPlayedSlowly: Boolean,
        wordDurationinSeconds: Float = 0f
    )

    /** Enqueues a downloaded sound identified by its hash.  */
    fun enqueueDownloadedSound(
        hash: String,
        resourceName: String,
        wordDurationinSeconds: Float
    )

    /** Enqueues a downloaded sound belonging to a theme name and language.  */
    fun enqueueDownloadedThemeSound(
        language: Language,
        themeName: ThemeName,
        soundResourceName: String,
        wordDurationinSeconds: Float = 0f
    )
}
