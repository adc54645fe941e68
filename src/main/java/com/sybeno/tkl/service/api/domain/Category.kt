/*
 * Groups one language's terms under a category name and, at construction, indexes them by term
 * code so lookups avoid scanning the list. Equality, hashing and toString use only name, so
 * categories with equal names but different terms compare equal.
 */
package com.sybeno.tkl.service.api.domain

import com.sybeno.tkl.data.formats.ThemeName

data class Category(
    val language: Language,
    val name: String,
    private val resourceName: String,
    val soundResourceName: String,
    val backgroundImageResourceName: String,
    val hasNaturalOrdening: Boolean,
    val terms: List<GameTerm>,
    val displayName: String
) {

    val termsByName: Map<String, GameTerm>

    val themeName: ThemeName
        get() = ThemeName(name)

    fun hasAnyLearningWordWithSentence(): Boolean {
        return terms.any { it.learningWord.sentenceText != null }
    }

    fun existsTermWithCode(name: String): Boolean {
        return termsByName.containsKey(name)
    }

    /**
     * Throws when the code is absent, so check with existsTermWithCode first.
     */
    fun getTermByCode(name: String): GameTerm {
        return termsByName[name] ?: throw IllegalArgumentException("No term for name: $name")
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is Category) {
            return false
        }
        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return "Category(name=$name)"
    }

    init {
        // associateBy keeps the last term for a repeated code, so duplicates silently shadow
        // earlier ones.
        termsByName = terms.associateBy { it.termCode }
    }
}
