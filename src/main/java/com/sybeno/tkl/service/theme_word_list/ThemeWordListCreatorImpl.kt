/*
 * Builds the word list for one theme in a learning language and an interface language. It looks up
 * the enabled category and the term set by the theme's name. It keeps the learning-language terms
 * that the category lists and turns each into a word with an optional example sentence, plus
 * optional interface-language counterparts. The theme's display and spoken names in both languages
 * are returned together with these words.
 */
package com.sybeno.tkl.service.theme_word_list

import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.theme_glossary.GlossaryCreatorRequest
import com.sybeno.tkl.service.api.theme_glossary.TextAndSpokenResourceName
import com.sybeno.tkl.service.api.theme_glossary.ThemeNameAndWords
import com.sybeno.tkl.service.api.theme_glossary.ThemeWord
import com.sybeno.tkl.service.api.theme_glossary.ThemeWordListCreator
import com.sybeno.tkl.service.language.toTsLanguage
import com.sybeno.tkl.termset.api.TermSet

class ThemeWordListCreatorImpl(
    private val termSetMap: Map<String, TermSet>,
    private val themesEnabledForLanguageManager: ThemesEnabledForLanguageManager
) : ThemeWordListCreator {

    override fun createWordList(request: GlossaryCreatorRequest): ThemeNameAndWords {
        // first throws NoSuchElementException when no enabled category has the theme's name, so
        // disabled or unknown themes fail before the term set is read.
        val category = themesEnabledForLanguageManager.findCategoriesFilteredByEnabledness().first { category ->
            category.name == request.themeName.name
        }
        val termSet = termSetMap[request.themeName.name] ?: throw IllegalArgumentException("Termset not found")
        val learningLanguage = request.learningLanguage.toTsLanguage()
        val sourceTerms = termSet.getTermsSupportingLanguage(learningLanguage)
        // An empty source list means the theme has no terms in the learning language, so the
        // request is rejected rather than returning an empty list.
        if (sourceTerms.isEmpty()) throw IllegalArgumentException("Theme does not support learning language")
        val interfaceLanguage = request.interfaceLanguage.toTsLanguage()
        val singularLearningLanguageText = termSet.getCapitalizedDisplayName(learningLanguage)
        val singularLearningLanguageTextSpoken = termSet.getSpokenTextResourceName(learningLanguage)
        val singularInterfaceLanguageText = termSet.getCapitalizedDisplayName(interfaceLanguage)
        val singularInterfaceLanguageTextSpoken = termSet.getSpokenTextResourceName(interfaceLanguage)
        // Keeps only terms whose name matches a term code of the category.
        val terms = sourceTerms.filter { category.terms.any { term -> term.termCode == it.name } }

        // Words keep the order of sourceTerms unless the sort below reorders them.
        val themeWords = terms.map { term ->
            val learnedLocalizedTerm = term.getLocalizedTerm(learningLanguage)
            val learnedWord =
                TextAndSpokenResourceName(
                    request.learningLanguage,
                    learnedLocalizedTerm.text,
                    learnedLocalizedTerm.spokenTextResourceName,
                )
            // The learning-language sentence is optional; a term without one yields a null
            // sentence, while its word is always built.
            val learnedSentence = learnedLocalizedTerm.sentence?.let {
                TextAndSpokenResourceName(
                    request.learningLanguage,
                    it.text,
                    it.spokenResourceName,
                )
            }
            // supportsLanguage is checked before getLocalizedTerm, so a term missing the interface
            // language gets a null interface word and sentence instead of a failed lookup.
            val interfaceLocalizedTerm = if (term.supportsLanguage(interfaceLanguage)) term.getLocalizedTerm(interfaceLanguage) else null
            val interfaceWord = interfaceLocalizedTerm?.let {
                TextAndSpokenResourceName(
                    request.interfaceLanguage,
                    it.text,
                    it.spokenTextResourceName,
                )
            }
            val interfaceSentence = interfaceLocalizedTerm?.sentence?.let {
                TextAndSpokenResourceName(
                    request.interfaceLanguage,
                    it.text,
                    it.spokenResourceName,
                )
            }
            ThemeWord(
                term.getLocalizedImageResourceName(learningLanguage),
                learnedWord,
                learnedSentence,
                interfaceWord,
                interfaceSentence
            )
        }.let {
            // Term sets without a natural order are sorted alphabetically by learning-language
            // text, so "Apfel", "Zebra", "Birne" become "Apfel", "Birne", "Zebra". sortedBy is
            // stable, so equal texts keep their source order.
            if (!termSet.hasNaturalOrdening) it.sortedBy { word -> word.learningLanguageWord.text } else it
        }

        return ThemeNameAndWords(
            singularLearningLanguageText, singularLearningLanguageTextSpoken,
            singularInterfaceLanguageText, singularInterfaceLanguageTextSpoken,
            themeWords
        )
    }

}
