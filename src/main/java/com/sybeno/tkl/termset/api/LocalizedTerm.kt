/*
 * Holds one term's written text, its spoken-text resource name, an optional sentence with its own
 * spoken resource, and an image path pattern. Instances come only from the fluent Builder, whose
 * build() passes itself to the private constructor. That constructor copies and checks the
 * builder's values. getImageResourceName rewrites a common image path for a language or for small
 * images, and sentence pairs the sentence text with its spoken resource.
 */
package com.sybeno.tkl.termset.api

import java.io.Serializable

class LocalizedTerm private constructor() : Serializable {
    /**
     * Either COMMON_TERM_IMAGE_PATH_PATTERN_ID or LOCALIZED_TERM_IMAGE_PATH_PATTERN_ID; any other
     * value makes getImageResourceName throw.
     */
    private var imagePathPatternId: Byte = 0
    lateinit var text: String
    var sentenceText: String? = null
    lateinit var spokenTextResourceName: String
    var spokenSentenceTextResourceName: String? = null

    private constructor(builder: Builder) : this() {
        // A builder without text or spoken name throws IllegalStateException naming the missing
        // field.
        text = builder.text ?: throw IllegalStateException("text".toString())
        spokenTextResourceName = builder.spokenTextResourceName ?: throw IllegalStateException("spokenTextResourceName".toString())
        sentenceText = builder.sentenceText
        spokenSentenceTextResourceName = builder.sentenceTextResourceName
        // Only a spoken sentence without sentence text is rejected here; sentence text without a
        // spoken resource passes, but later makes sentence throw.
        if (!spokenSentenceTextResourceName.isNullOrBlank() && sentenceText.isNullOrBlank()) {
            error("LocalizedTerm $text has spokenSentenceTextResourceName but has no sentenceText")
        }
        imagePathPatternId = builder.imagePathPatternId
    }

    fun getImageResourceName(language: TsLanguage, imageResourceName: String, mustBeForSmallImage: Boolean = false): String {
        val localizedResourceName = when (imagePathPatternId) {
            COMMON_TERM_IMAGE_PATH_PATTERN_ID -> imageResourceName
            // Replaces every "/common/" segment, so "img/common/terms/cat.png" with code "de"
            // becomes "img/de/terms/cat.png".
            LOCALIZED_TERM_IMAGE_PATH_PATTERN_ID -> imageResourceName.replace("/common/", "/${language.code}/")
            else -> error("Unknown pattern ID: $imagePathPatternId")
        }
        return if (mustBeForSmallImage) {
            // Applied after localization, so the example above becomes
            // "img/de/terms-small/cat.png".
            localizedResourceName.replace("terms/", "terms-small/")
        } else {
            localizedResourceName
        }
    }

    /**
     * Null when sentenceText is null; otherwise the !! throws if spokenSentenceTextResourceName
     * was never set.
     */
    val sentence: TextWrittenAndSpoken?
        get() = sentenceText?.let {
            TextWrittenAndSpoken(it, spokenSentenceTextResourceName!!)
        }

    /**
     * Only text and spokenTextResourceName count, so terms that differ only in sentence or image
     * pattern are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedTerm) return false

        if (text != other.text) return false
        if (spokenTextResourceName != other.spokenTextResourceName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + spokenTextResourceName.hashCode()
        return result
    }

    override fun toString(): String {
        return "LocalizedTerm(text='$text', spokenTextResourceName='$spokenTextResourceName')"
    }

    class Builder {
        internal var text: String? = null
        internal var spokenTextResourceName: String? = null
        internal var sentenceText: String? = null
        internal var sentenceTextResourceName: String? = null
        /**
         * Defaults to the common pattern; hasLocalizedTermImage switches it to the localized one.
         */
        var imagePathPatternId: Byte = COMMON_TERM_IMAGE_PATH_PATTERN_ID

        fun build() = LocalizedTerm(this)

        fun hasLocalizedTermImage(): Builder {
            this.imagePathPatternId = LOCALIZED_TERM_IMAGE_PATH_PATTERN_ID
            return this
        }

        fun text(value: String): Builder {
            this.text = value
            return this
        }

        fun spokenTextResourceName(value: String): Builder {
            this.spokenTextResourceName = value
            return this
        }

        fun sentenceText(value: String): Builder {
            this.sentenceText = value
            return this
        }

        fun sentenceTextResourceName(value: String): Builder {
            this.sentenceTextResourceName = value
            return this
        }
    }

    companion object {
        fun newBuilder() = Builder()

        const val COMMON_TERM_IMAGE_PATH_PATTERN_ID = 0.toByte()
        const val LOCALIZED_TERM_IMAGE_PATH_PATTERN_ID = 1.toByte()
    }
}
