/*
 * Picks the sentence sound player when invoked. In presentation mode it returns a player that does
 * nothing; otherwise it returns SentenceSoundPlayerImpl wired with audio, the native language
 * repository and file access.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.soundplayers.NoOperationSentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayerImpl

import org.ooverkommelig.req

internal class SentenceSoundPlayerCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> SentenceSoundPlayer {
    override fun invoke(): SentenceSoundPlayer {
        // The flag is read once for each invoke, so a player that was already created keeps its
        // kind if the flag changes later.
        return if (req(provided.isInPresentationMode())) {
            NoOperationSentenceSoundPlayer()
        } else {
            SentenceSoundPlayerImpl(
                audio = req(provided.audio()),
                nativeLanguageRepository = req(provided.nativeLanguageRepository()),
                files = req(provided.files())
            )
        }
    }
}
