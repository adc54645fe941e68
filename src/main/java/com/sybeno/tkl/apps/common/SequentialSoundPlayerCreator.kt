/*
 * Picks the sequential sound player when invoked. In presentation mode it returns a player that
 * does nothing; otherwise it returns SequentialSoundPlayerImpl, built from the sound player, the
 * durations map, the sentence sound player, the hash service and the article finder defined on
 * sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.soundplayers.NoOperationSequentialSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayerImpl

import org.ooverkommelig.req

internal class SequentialSoundPlayerCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> SequentialSoundPlayer {
    override fun invoke(): SequentialSoundPlayer {
        // In presentation mode this path requests none of the sgd objects.
        return if (req(provided.isInPresentationMode())) {
            NoOperationSequentialSoundPlayer()
        } else {
            SequentialSoundPlayerImpl(
                soundPlayer = req(sgd.soundPlayer),
                soundDurationsInSeconds = req(sgd.soundDurationsInSeconds),
                sentenceSoundPlayer = req(sgd.sentenceSoundPlayer),
                languageTermSetSoundFilesHashService = req(sgd.languageTermSetSoundFilesHashService),
                articleFinder = req(sgd.articleFinder)
            )
        }
    }
}
