/*
 * Declares the operations for voicing a game word, optionally preceded by its article, and for
 * queueing the word's example sentence.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.service.api.domain.GameWord

interface GameWordSoundPlayer {

    fun enqueueSpokenText(
            word: GameWord,
            sayArticle: Boolean,
            additionalDelayInSeconds: Float
    )

    fun playSpokenText(
            word: GameWord,
            sayArticle: Boolean
    )

    fun enqueueSentence(learningWord: GameWord)

}
