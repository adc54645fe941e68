/*
 * Voices game words by queueing named sound resources on a sequential player, with the definite
 * article queued first when it is requested and one exists. playSpokenText clears the queue before
 * queueing, so it interrupts whatever is pending, while the two enqueue methods only append to the
 * queue.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.language.ArticleFinder

class GameWordSoundPlayerImpl(
        private val sequentialSoundPlayer: SequentialSoundPlayer,
        private val articleFinder: ArticleFinder
) : GameWordSoundPlayer {

    override fun enqueueSpokenText(
            word: GameWord,
            sayArticle: Boolean,
            additionalDelayInSeconds: Float
    ) {
        if (sayArticle) {
            val article = articleFinder.definiteArticle(word)
            // A word with no definite article is spoken alone, even when sayArticle is true.
            if (article != null) {
                val wordDelay = 0.15f
                sequentialSoundPlayer.enqueuePreloadedSound(article.spokenTextResourceName, wordDelay)
            }
        }
        sequentialSoundPlayer.enqueuePreloadedSound(word.spokenTextResourceName, additionalDelayInSeconds)
    }

    override fun playSpokenText(
            word: GameWord,
            sayArticle: Boolean
    ) {
        sequentialSoundPlayer.clear()
        val delay = 0.5f
        enqueueSpokenText(word, sayArticle, delay)
    }

    override fun enqueueSentence(learningWord: GameWord) {
        // Throws when the word has no sentence audio, so a missing resource surfaces as an error
        // and is not silently skipped.
        val spokenSentenceTextResourceName = learningWord.spokenSentenceTextResourceName ?: throw IllegalStateException(
                "spokenSentenceTextResourceName null for ${learningWord.term}")
        sequentialSoundPlayer.enqueueStreamingResource(spokenSentenceTextResourceName, 0.5f)
    }

}
