/*
 * Groups an ordered list of Term objects under a name, together with an image resource name, a
 * background image resource name and per-language metadata for the display name, marketing
 * sentence and spoken text resource. As with Term, instances come only from Builder, and the
 * constructor throws if terms, name or either image name is missing. Language queries filter terms
 * through Term.supportsLanguage or Term.supportsLanguages, and metadata getters read a private map
 * that throws for a language it lacks. Equality and hash code depend on the name alone.
 */
package com.sybeno.tkl.termset.api

import java.io.Serializable

class TermSet private constructor() : Serializable {

    lateinit var terms: List<Term>
    var hasNaturalOrdening: Boolean = false
    lateinit var name: String
    private lateinit var localizedTermSetMetadataMap: Map<TsLanguage, LocalizedTermSetMetadata>
    lateinit var imageResourceName: String
    lateinit var backgroundImageResourceName: String

    private constructor(builder: Builder) : this() {
        // The builder's list is stored as given; only newBuilder(copy) makes a fresh ArrayList.
        terms = builder.terms ?: error("terms")
        name = checkNotNull(builder.name)
        // This flag comes from the name, not from a builder field: "months" gives true, "animals"
        // gives false. For that reason newBuilder(copy) does not copy it, and build recomputes it.
        hasNaturalOrdening = termSetsWithNaturalOrdening.contains(name)
        localizedTermSetMetadataMap = HashMap(builder.localizedTermSetMetadataMap)
        imageResourceName = builder.imageResourceName ?: error("imageResourceName")
        backgroundImageResourceName = builder.backgroundImageResourceName ?: error("backgroundImageResourceName")
    }

    /**
     * Throws IllegalStateException with a message such as "days: " followed by the language. All
     * three metadata getters below go through this method, so check supportsLanguageMetadata
     * before calling them.
     */
    private fun localizedTermSetMetadata(language: TsLanguage) =
            localizedTermSetMetadataMap[language] ?: error(name + ": " + language)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TermSet) return false

        return name == other.name
    }

    fun getCapitalizedDisplayName(language: TsLanguage): String =
            localizedTermSetMetadata(language).capitalizedDisplayName

    fun getMarketingSentence(language: TsLanguage): String =
            localizedTermSetMetadata(language).marketingSentence

    fun getSpokenTextResourceName(language: TsLanguage): String =
            localizedTermSetMetadata(language).spokenTextResourceName

    /**
     * first throws NoSuchElementException when no term has this name; termExistsWithName is the
     * check that does not throw.
     */
    fun getTermByName(name: String): Term = terms.first { it.name == name }

    /**
     * A LinkedHashSet keeps the list order. Because Term equality is by name, a later term with a
     * name already seen is dropped.
     */
    fun getTermsSupportingLanguage(language: TsLanguage): Set<Term> =
            terms.filterTo(LinkedHashSet(terms.size)) { it.supportsLanguage(language) }

    fun getTermsSupportingLanguages(nativeLanguage: TsLanguage,
                                    learningLanguage: TsLanguage): Set<Term> =
            terms.filterTo(LinkedHashSet(terms.size)) { it.supportsLanguages(nativeLanguage, learningLanguage) }

    override fun hashCode() = name.hashCode()

    /**
     * @return true if at least one [Term] has a translation for some language.
     */
    fun supportsAnyLanguage() = terms.any { it.localizedTerms.isNotEmpty() }

    fun supportsLanguageMetadata(language: TsLanguage): Boolean =
            localizedTermSetMetadataMap[language] != null

    /**
     * Needs both metadata for the language and at least one term localized in it; metadata alone
     * is not enough.
     */
    fun supportsLanguageWithTerms(language: TsLanguage): Boolean =
            localizedTermSetMetadataMap[language] != null && getTermsSupportingLanguage(language).isNotEmpty()

    fun termExistsWithName(name: String) = terms.any { it.name == name }

    override fun toString() = "TermSet(name='$name')"

    // region Builder

    class Builder {

        internal var name: String? = null
        internal var terms: List<Term>? = null
        internal var imageResourceName: String? = null
        internal var backgroundImageResourceName: String? = null
        internal val localizedTermSetMetadataMap = hashMapOf<TsLanguage, LocalizedTermSetMetadata>()

        fun addLocalizedTermSetMetadata(language: TsLanguage, value: LocalizedTermSetMetadata) = apply {
            localizedTermSetMetadataMap[language] = value
        }

        fun backgroundImageResourceName(backgroundImageResourceName: String) = apply {
            this.backgroundImageResourceName = backgroundImageResourceName
        }

        fun build() = TermSet(this)

        fun imageResourceName(imageResourceName: String) = apply {
            this.imageResourceName = imageResourceName
        }

        fun name(name: String) = apply {
            this.name = name
        }

        fun terms(terms: List<Term>) = apply {
            this.terms = terms
        }

    }

    // endregion

    companion object {

        /**
         * The constructor checks the set's name against this list, so only sets with exactly these
         * names get hasNaturalOrdening set to true.
         */
        val termSetsWithNaturalOrdening =
                listOf("alphabet", "numbers", "numbers-10-100", "months", "days", "weather", "tones_nl_2")

        fun newBuilder() = Builder()

        fun newBuilder(copy: TermSet) = Builder().apply {
            terms = ArrayList(copy.terms)
            name = copy.name
            imageResourceName = copy.imageResourceName
            backgroundImageResourceName = copy.backgroundImageResourceName
            localizedTermSetMetadataMap.putAll(copy.localizedTermSetMetadataMap)
        }
    }
}
