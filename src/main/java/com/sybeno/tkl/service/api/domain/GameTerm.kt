/*
 * Builds immutable terms from a fluent Builder whose nullable fields the private constructor
 * validates. The term owns two GameWords: it passes itself to each word builder through term(this)
 * and builds them inside its own init, so every word points back to its term. Equality and hashing
 * use termCode alone.
 */
package com.sybeno.tkl.service.api.domain

class GameTerm private constructor(builder: Builder) {

    val termCode: String
    val learningWord: GameWord
    val nativeWord: GameWord
    val imageResourceName: String
    val smallImageResourceName: String
    val soundResourceName: String?

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GameTerm) return false
        return termCode == other.termCode
    }

    override fun hashCode(): Int {
        return termCode.hashCode()
    }

    override fun toString(): String {
        return "GameTerm{" +
                "termCode='" + termCode + '\''.toString() +
                '}'.toString()
    }

    class Builder {
        internal var termCode: String? = null
        internal var learningWord: GameWord.Builder? = null
        internal var nativeWord: GameWord.Builder? = null
        internal var imageResourceName: String? = null
        internal var smallImageResourceName: String? = null
        internal var soundResourceName: String? = null

        fun termCode(value: String): Builder {
            termCode = value
            return this
        }

        fun learningWord(word: GameWord.Builder): Builder {
            learningWord = word
            return this
        }

        fun nativeWord(word: GameWord.Builder): Builder {
            nativeWord = word
            return this
        }

        fun imageResourceName(value: String): Builder {
            imageResourceName = value
            return this
        }

        fun smallImageResourceName(value: String): Builder {
            smallImageResourceName = value
            return this
        }

        /**
         * Accepts null, leaving the term without a sound of its own.
         */
        fun soundResourceName(soundResourceName: String?): Builder {
            this.soundResourceName = soundResourceName
            return this
        }

        fun build(): GameTerm {
            return GameTerm(this)
        }
    }

    companion object {
        fun newBuilder(): Builder {
            return Builder()
        }
    }

    init {
        // checkNotNull throws IllegalStateException when the builder never received this value,
        // and the two image names below follow the same rule.
        termCode = checkNotNull(builder.termCode)
        // termCode is assigned before the words are built because GameWord equality and hashCode
        // call term.hashCode, which reads termCode. A missing word builder fails here with a
        // NullPointerException.
        learningWord = builder.learningWord!!.term(this).build()
        nativeWord = builder.nativeWord!!.term(this).build()
        imageResourceName = checkNotNull(builder.imageResourceName)
        smallImageResourceName = checkNotNull(builder.smallImageResourceName)
        soundResourceName = builder.soundResourceName
    }
}
