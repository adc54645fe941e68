/*
 * Builds categories from the given term sets for whatever learning language the repository reports
 * at call time. Both findAll and findByName read that language and rebuild every category on each
 * call, and they return the result wrapped as read-only. Nothing is cached, so a change of
 * language shows on the next call.
 */
package com.sybeno.tkl.service.category

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.converter.termset.LanguageConverter
import com.sybeno.tkl.service.converter.termset.TermsToGameWordsConverter
import com.sybeno.tkl.termset.api.TermSet
import java.util.Collections

class TermSetAndLearningLanguageOnlyCategoryFinder(
        private val termSets: List<TermSet>,
        private val learningLanguageRepository: LearningLanguageRepository)
: CategoryFinder {

    override fun findAll(): List<Category> {
        return getCategoriesForCurrentLearningLanguage()
    }

    private fun getCategoriesForCurrentLearningLanguage(): List<Category> {
        val learningLanguage = learningLanguageRepository.get()
        val categories = makeCategories(termSets, learningLanguage)
        return Collections.unmodifiableList(categories)
    }

    private fun makeCategories(termSets: List<TermSet>, learningLanguage: Language): List<Category> {
        // The language is converted once. That one value then drives the term filtering, the
        // spoken-text resource and the display name.
        val termSetLanguage = LanguageConverter.convertTklLanguageToTermSetLanguage(learningLanguage)
        val categories = mutableListOf<Category>()
        termSets.forEach { termSet ->
            val terms = termSet.getTermsSupportingLanguage(termSetLanguage)

            // Term sets with no terms for the language are skipped, so the list can be shorter
            // than termSets or even empty.
            if (terms.isNotEmpty()) {
                val termToGameWordsConverter = TermsToGameWordsConverter(terms, learningLanguage, learningLanguage)
                val name = termSet.name

                categories.add(Category(
                        learningLanguage,
                        name = name,
                        resourceName = termSet.imageResourceName,
                        soundResourceName = termSet.getSpokenTextResourceName(termSetLanguage),
                        backgroundImageResourceName = termSet.backgroundImageResourceName,
                        hasNaturalOrdening =  termSet.hasNaturalOrdening,
                        terms = termToGameWordsConverter.terms,
                        displayName = termSet.getCapitalizedDisplayName(termSetLanguage)
                ))
            }
        }
        return categories
    }

    override fun findByName(categoryName: String): Category? {
        return getCategoriesForCurrentLearningLanguage()
                .firstOrNull {
                    // Only the first match is returned, so later duplicates are never reached, and
                    // an unknown name gives null.
                    it.name == categoryName
                }
    }
}
