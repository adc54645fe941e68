/*
 * Models one vocabulary item: a name, a base image resource name, an optional match sound, and a
 * map from TsLanguage to LocalizedTerm. A Term is created only through Builder, either empty from
 * newBuilder() or seeded from an existing Term, and the private constructor throws if name or
 * imageResourceName was never set. Language lookups read localizedTerms. Image names are resolved
 * by passing the base image name to the LocalizedTerm for the requested language.
 */
package com.sybeno.tkl.termset.api

import java.io.Serializable

class Term private constructor() : Serializable {

    lateinit var name: String
    internal lateinit var localizedTerms: Map<TsLanguage, LocalizedTerm>
    private lateinit var imageResourceName: String
    var termMatchSoundResourceName: String? = null

    private constructor(builder: Builder) : this() {
        name = builder.name ?: error("name")
        imageResourceName = builder.imageResourceName ?: error("imageResourceName")
        termMatchSoundResourceName = builder.termMatchSoundResourceName
        // Copying into a new LinkedHashMap means later addLocalized calls on the same builder do
        // not change this Term.
        localizedTerms = LinkedHashMap(builder.localizedTerms)
    }

    fun getLocalizedImageResourceName(language: TsLanguage, mustBeForSmallImage: Boolean = false) =
            getLocalizedTerm(language).getImageResourceName(language, imageResourceName, mustBeForSmallImage)

    /**
     * The !! throws NullPointerException for a language with no entry, so callers check
     * supportsLanguage or supportsLanguages first.
     */
    fun getLocalizedTerm(language: TsLanguage) = localizedTerms[language]!!

    fun supportsLanguage(language: TsLanguage) = language in localizedTerms

    fun supportsLanguages(nativeLanguage: TsLanguage, learningLanguage: TsLanguage) = nativeLanguage in localizedTerms && learningLanguage in localizedTerms

    /**
     * Only name counts, so two Terms with the same name but different localizations are equal, and
     * sets of Terms keep just one of them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Term) return false

        return name == other.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString() = "Term{" +
            "name='" + name + '\''.toString() +
            '}'.toString()

    class Builder {

        internal var name: String? = null
        internal var imageResourceName: String? = null
        internal var termMatchSoundResourceName: String? = null
        internal var localizedTerms: HashMap<TsLanguage, LocalizedTerm> = HashMap()

        fun addLocalized(language: TsLanguage, term: LocalizedTerm): Builder {
            localizedTerms[language] = term
            return this
        }

        fun build() = Term(this)

        fun imageResourceName(imageResourceName: String): Builder {
            this.imageResourceName = imageResourceName
            return this
        }

        fun name(name: String): Builder {
            this.name = name
            return this
        }

        fun termMatchSoundResourceName(termMatchSoundResourceName: String?): Builder {
            this.termMatchSoundResourceName = termMatchSoundResourceName
            return this
        }
    }

    companion object {
        fun newBuilder() = Builder()

        /**
         * The map is copied, so editing the returned builder leaves the source Term unchanged.
         */
        fun newBuilder(copy: Term) = Builder().apply {
            name = copy.name
            imageResourceName = copy.imageResourceName
            termMatchSoundResourceName = copy.termMatchSoundResourceName
            localizedTerms = LinkedHashMap(copy.localizedTerms)
        }
    }
}
