/*
 * Silent GameWordSoundPlayer in which every method does nothing, for use where an implementation
 * is required but no audio should play.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.service.api.domain.GameWord

class NoOperationGameWordSoundPlayer : GameWordSoundPlayer {

    override fun enqueueSpokenText(word: GameWord, sayArticle: Boolean, timeReservedAfter: Float) {}

    override fun playSpokenText(word: GameWord, sayArticle: Boolean) {}

    override fun enqueueSentence(learningWord: GameWord) {}
}
