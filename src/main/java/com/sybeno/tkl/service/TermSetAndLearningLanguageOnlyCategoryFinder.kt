/*
 * Builds game categories from term sets, keeping only the terms that support the current learning
 * language. Each findAll or findByName call reads the learning language from the repository and
 * rebuilds the whole list, so results follow language changes without any caching. A term set with
 * no term in that language yields no category at all. The learning language also picks each
 * category's sound resource and capitalized display name.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.converter.termset.LanguageConverter
import com.sybeno.tkl.service.converter.termset.TermsToGameWordsConverter
import com.sybeno.tkl.termset.api.Term
import com.sybeno.tkl.termset.api.TermSet
import com.sybeno.tkl.termset.api.TsLanguage
import java.util.Collections

class TermSetAndLearningLanguageOnlyCategoryFinder(
    private val termSets: List<TermSet>,
    private val learningLanguageRepository: LearningLanguageRepository
) : CategoryFinder {

    private fun makeCategories(
        termSets: List<TermSet>,
        learningLanguage: Language
    ): List<Category> {
        // Converted once per build; the same term-set language drives filtering, the sound
        // resource and the display name below.
        val termSetLearningLanguage: TsLanguage =
            LanguageConverter.convertTklLanguageToTermSetLanguage(learningLanguage)
        val categories: MutableList<Category> = mutableListOf()
        for (termSet in termSets) {
            val termsSupportingLanguage: Set<Term> =
                termSet.getTermsSupportingLanguage(termSetLearningLanguage)
            // Skips term sets with no matching terms, so a category is never built with an empty
            // term list.
            if (termsSupportingLanguage.isNotEmpty()) {
                // The learning language is passed in both language positions of the converter.
                val words = TermsToGameWordsConverter(
                    termsSupportingLanguage,
                    learningLanguage,
                    learningLanguage
                ).terms
                val category: Category = Category.newBuilder()
                    .name(termSet.name)
                    .resourceName(termSet.imageResourceName)
                    .soundResourceName(termSet.getSpokenTextResourceName(termSetLearningLanguage))
                    .backgroundImageResourceName(termSet.backgroundImageResourceName)
                    .terms(words)
                    .displayName(termSet.getCapitalizedDisplayName(termSetLearningLanguage))
                    .hasNaturalOrdening(termSet.hasNaturalOrdening)
                    .build()
                categories.add(category)
            }
        }
        return categories
    }

    override fun findAll(): List<Category> {
        return getCategoriesForCurrentLearningLanguage()
    }

    override fun findByName(categoryName: String): Category? {
        // Linear search over a freshly built list; the first category whose name matches exactly
        // is returned, and null when none does.
        for (category in getCategoriesForCurrentLearningLanguage()) {
            if (category.name == categoryName) {
                return category
            }
        }
        return null
    }

    private fun getCategoriesForCurrentLearningLanguage(): List<Category> {
        // Wrapped read-only so callers cannot add or remove categories.
        return Collections.unmodifiableList(
            makeCategories(
                termSets,
                learningLanguageRepository.get()
            )
        )
    }
}
