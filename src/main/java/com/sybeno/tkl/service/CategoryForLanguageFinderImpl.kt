/*
 * Finds a Category by name within a given learning language. At construction it builds one
 * TermSetAndLearningLanguageOnlyCategoryFinder per supported language code. All of them share the
 * same initial term sets, but each is paired with a ConstantLanguageRepository fixed to one
 * Language. find picks the finder by language code and passes the name lookup to it.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.CategoryForLanguageFinder
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.category.TermSetAndLearningLanguageOnlyCategoryFinder
import com.sybeno.tkl.service.language.ConstantLanguageRepository
import com.sybeno.tkl.termset.api.TermSet

class CategoryForLanguageFinderImpl(initialTermSets: List<TermSet>) : CategoryForLanguageFinder {

    /**
     * Built once at construction from initialTermSets. Supporting another language needs both a
     * ConstantLanguageRepository and a matching key in this map; the keys are lowercase two-letter
     * codes and must match exactly.
     */
    private val categoryFindersByLanguageCode: Map<String, CategoryFinder> = run {
        val constantEnglishLanguageRepository = ConstantLanguageRepository(Language.ENGLISH)
        val constantEsperantoLanguageRepository = ConstantLanguageRepository(Language.ESPERANTO)
        val constantSpanishLanguageRepository = ConstantLanguageRepository(Language.SPANISH)
        val constantDutchLanguageRepository = ConstantLanguageRepository(Language.DUTCH)
        val constantFrenchLanguageRepository = ConstantLanguageRepository(Language.FRENCH)
        val constantPolishLanguageRepository = ConstantLanguageRepository(Language.POLISH)
        val constantGermanLanguageRepository = ConstantLanguageRepository(Language.GERMAN)
        val constantTurkishLanguageRepository = ConstantLanguageRepository(Language.TURKISH)

        mapOf(
            "en" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantEnglishLanguageRepository),
            "eo" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantEsperantoLanguageRepository),
            "es" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantSpanishLanguageRepository),
            "nl" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantDutchLanguageRepository),
            "pl" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantPolishLanguageRepository),
            "de" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantGermanLanguageRepository),
            "fr" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantFrenchLanguageRepository),
            "tr" to TermSetAndLearningLanguageOnlyCategoryFinder(initialTermSets, constantTurkishLanguageRepository),
        )
    }

    /**
     * Returns null for any code outside the eight keys, so "NL" or "nl-BE" finds nothing; for a
     * known code the result is whatever findByName returns, which may also be null.
     */
    override fun find(languageCode: String, categoryName: String): Category? {
        return categoryFindersByLanguageCode[languageCode]?.findByName(categoryName)
    }
}
