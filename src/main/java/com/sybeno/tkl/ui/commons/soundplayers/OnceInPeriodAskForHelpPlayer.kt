/*
 * Plays the ask-for-help sentence at most once per period and silently ignores calls made sooner.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.standard.library.time.Clock
import com.sybeno.tkl.ui.assets.Sentence

class OnceInPeriodAskForHelpPlayer(
        private val minimumNumberOfMillisBetweenPlays: Long,
        private val sentenceSoundPlayer: SentenceSoundPlayer,
        private val clock: Clock) : AskForHelpPlayer {

    /**
     * Starting at Long.MIN_VALUE lets the first call pass the check for any non-negative period.
     */
    private var timestampOfLastPlayInMillis: Long = Long.MIN_VALUE

    override fun play() {
        val currentTimeInMillis = clock.currentTimeInMillis()
        // The comparison is strict: with a period of 5000 and a last play at 1000, the sentence
        // plays again only from 6001 on.
        if (currentTimeInMillis > timestampOfLastPlayInMillis + minimumNumberOfMillisBetweenPlays) {
            timestampOfLastPlayInMillis = currentTimeInMillis
            sentenceSoundPlayer.playSentenceOnceByResourceIdentifier(Sentence.ASK_PARENTS_FOR_HELP)
        }
    }

}
