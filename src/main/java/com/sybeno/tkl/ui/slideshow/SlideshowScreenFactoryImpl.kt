/*
 * Builds a slideshow screen for a category by gathering everything SlideshowScreen needs. It
 * builds the list of terms to show and picks the spoken prompt to play. create reads the native
 * language bundle and the play-sentences setting from their repositories on each call. The repeat
 * count is read from its Provider every time terms are built, so it is not fixed when the factory
 * is made. Categories without a natural order get their terms shuffled.
 */
package com.sybeno.tkl.ui.slideshow

import com.badlogic.gdx.InputMultiplexer
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.play_sentences.PlaySentencesRepository
import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

import javax.inject.Provider

class SlideshowScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val input: InputMultiplexer,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    private val articleFinder: ArticleFinder,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val repeatCount: Provider<RepeatCount>,
    private val playSentencesRepository: PlaySentencesRepository,
    private val childActionRegistrationService: ChildActionRegistrationService,
) : SlideshowScreenFactory {
    companion object {}
    override fun create(category: Category, listener: SlideshowListener): SlideshowScreen {
        return SlideshowScreen(
            tklBaseScreenConfiguration,
            category,
            listener,
            nativeLanguageRepository.bundle,
            input,
            sequentialSoundPlayer,
            sentenceSoundPlayer,
            articleFinder,
            blurredCategoryBackgroundProvider,
            createTerms(category),
            0,
            determineRepeatTheWordSoundResourceName(category),
            playSentencesRepository.mustPlaySentences,
            childActionRegistrationService,
        )
    }

    /**
     * Gives one block of terms per pass. For example, a count of 2 with terms A, B, C gives nine
     * entries. A count of 0 still gives one pass, and a negative count leaves the range empty and
     * returns an empty list.
     */
    private fun createTerms(category: Category): List<GameTerm> {
        val terms: MutableList<GameTerm> = ArrayList()
        val count = repeatCount.get().count

        // The terms are added count + 1 times
        for (i in 0..count) {
            // optionallySortedTerms is called again on every pass, so a shuffled category gets a
            // different order in each block.
            terms.addAll(category.optionallySortedTerms())
        }
        return terms
    }

    /**
     * A Dutch native language selects the nl files, and any other language uses the en files. Only
     * a category named exactly "alphabet" gets the letter prompt instead of the word prompt.
     */
    private fun determineRepeatTheWordSoundResourceName(category: Category): String {
        val language = nativeLanguageRepository.get()
        val isAlphabet = category.name == "alphabet"
        return if (language == Language.DUTCH) {
            if (isAlphabet) "tkl-ui/nl/repeat_the_letter_nl.mp3" else "tkl-ui/nl/repeat_the_word_nl.mp3"
        } else {
            if (isAlphabet) "tkl-ui/en/repeat_the_letter_en.mp3" else "tkl-ui/en/repeat_the_word_en.mp3"
        }
    }

    /**
     * shuffled() returns a new list, so the category's own term list keeps its order.
     */
    private fun Category.optionallySortedTerms(): List<GameTerm> {
        val terms = terms
        return if (hasNaturalOrdening) terms else terms.shuffled()
    }
}
