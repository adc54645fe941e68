/*
 * Turns a set of term-set terms into a GameTerms collection for a native and learning language
 * pair. Construction does all the work: each term becomes one GameTerm, built from the term's
 * localized entries and its learning-language images, and the filled collection is read through
 * the terms property.
 */
package com.sybeno.tkl.service.converter.termset

import com.sybeno.tkl.service.BilingualTermGameTerms
import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.termset.api.LocalizedTerm
import com.sybeno.tkl.termset.api.Term
import com.sybeno.tkl.termset.api.TsLanguage

class TermsToGameWordsConverter(terms: Set<Term>, nativeLanguage: Language, learningLanguage: Language) {
    val terms: GameTerms = BilingualTermGameTerms()

    /**
     * Inside this block, terms is the constructor parameter, which shadows the property. The block
     * must stay below the property, because Kotlin runs initializers in declaration order.
     */
    init {
        terms.forEach { term ->
            addCardsForTerm(term, nativeLanguage, learningLanguage)
        }
    }

    private fun addCardsForTerm(term: Term, nativeLanguage: Language, learningLanguage: Language) {
        val nativeWord: GameWord.Builder = getWordForTermAndLanguage(term, nativeLanguage)
        val learningWord: GameWord.Builder = getWordForTermAndLanguage(term, learningLanguage)

        val builder: GameTerm.Builder =
            GameTerm.newBuilder().termCode(term.name).nativeWord(nativeWord).learningWord(learningWord)

        // Both images are localized for the learning language, and the true flag feeds the small
        // image. The sound name is not tied to a language.
        val gameTerm: GameTerm =
            builder.imageResourceName(term.getLocalizedImageResourceName(TsLanguage.fromCode(learningLanguage.code)))
                .smallImageResourceName(
                    term.getLocalizedImageResourceName(
                        TsLanguage.fromCode(learningLanguage.code), true
                    )
                )
                .soundResourceName(term.termMatchSoundResourceName).build()

        terms.add(gameTerm)
    }

    /**
     * Returns an unbuilt builder for GameTerm.Builder to take. The text, the sentence and their
     * spoken resource names all come from the term's entry for that language.
     */
    private fun getWordForTermAndLanguage(term: Term, language: Language): GameWord.Builder {
        val tsLanguage: TsLanguage = LanguageConverter.convertTklLanguageToTermSetLanguage(language)
        val localizedTerm: LocalizedTerm = term.getLocalizedTerm(tsLanguage)
        return GameWord.newBuilder().language(language)
            .spokenTextResourceName(localizedTerm.spokenTextResourceName).text(localizedTerm.text)
            .sentenceText(localizedTerm.sentenceText)
            .spokenSentenceTextResourceName(localizedTerm.spokenSentenceTextResourceName)
    }
}
