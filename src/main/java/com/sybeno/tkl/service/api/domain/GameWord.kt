/*
 * Represents one language's wording of a GameTerm, built through a Builder whose required fields
 * are the owning term, language, spoken resource name and text, with both sentence fields
 * optional. GameTerm's init supplies the term and builds the word.
 */
package com.sybeno.tkl.service.api.domain

class GameWord private constructor(builder: Builder) : LocalizedTerm {
    val term: GameTerm

    override val language: Language

    override val spokenTextResourceName: String

    override val text: String

    val sentenceText: String?

    val spokenSentenceTextResourceName: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameWord) return false
        // Language and both sentence fields are ignored, and term compares by termCode only, so
        // two words with the same text and spoken resource under terms sharing a code are equal.
        return text == other.text && spokenTextResourceName == other.spokenTextResourceName && term == other.term
    }

    override fun hashCode(): Int {
        // Combines the same three fields equals uses, so equal words hash equally: with term hash
        // t, spoken s and text x the result is 31*(31*t+s)+x, and overflow wraps silently.
        var result = term.hashCode()
        result = 31 * result + spokenTextResourceName.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    class Builder {
        internal var term: GameTerm? = null
        internal var language: Language? = null
        internal var spokenTextResourceName: String? = null
        internal var text: String? = null
        internal var sentenceText: String? = null
        internal var spokenSentenceTextResourceName: String? = null

        fun term(value: GameTerm): Builder {
            term = value
            return this
        }

        fun language(value: Language): Builder {
            language = value
            return this
        }

        fun spokenTextResourceName(value: String): Builder {
            spokenTextResourceName = value
            return this
        }

        fun text(value: String): Builder {
            text = value
            return this
        }

        fun sentenceText(sentenceText: String?): Builder {
            this.sentenceText = sentenceText
            return this
        }

        fun spokenSentenceTextResourceName(spokenSentenceTextResourceName: String?): Builder {
            this.spokenSentenceTextResourceName = spokenSentenceTextResourceName
            return this
        }

        fun build(): GameWord {
            return GameWord(this)
        }
    }

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    init {
        // A builder whose term was never set fails here with IllegalStateException.
        term = checkNotNull(builder.term)
        language = checkNotNull(builder.language)
        spokenTextResourceName = checkNotNull(builder.spokenTextResourceName)
        text = checkNotNull(builder.text)
        sentenceText = builder.sentenceText
        spokenSentenceTextResourceName = builder.spokenSentenceTextResourceName
    }
}
