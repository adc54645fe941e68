/*
 * Holds the localized display data of a term set: a marketing sentence, a capitalized display name
 * and a spoken-text resource name. The values are set through the fluent Builder, and build()
 * hands the builder to the private constructor, which copies them into the lateinit fields. The
 * object is Serializable.
 */
package com.sybeno.tkl.termset.api

import java.io.Serializable

class LocalizedTermSetMetadata private constructor() : Serializable {
    lateinit var marketingSentence: String
    lateinit var capitalizedDisplayName: String
    lateinit var spokenTextResourceName: String

    /**
     * All three values are required; whichever is missing first, in this order, throws
     * IllegalStateException carrying its field name.
     */
    private constructor(builder: Builder) : this() {
        marketingSentence = builder.marketingSentence ?: throw IllegalStateException("marketingSentence".toString())
        capitalizedDisplayName = builder.capitalizedDisplayName ?: throw IllegalStateException("capitalizedDisplayName".toString())
        spokenTextResourceName = builder.spokenTextResourceName ?: throw IllegalStateException("spokenTextResourceName".toString())
    }

    /**
     * Setters return the same builder for chaining, and a later call for the same field overwrites
     * the earlier one.
     */
    class Builder {
        internal var marketingSentence: String? = null
        internal var capitalizedDisplayName: String? = null
        internal var spokenTextResourceName: String? = null

        fun build() = LocalizedTermSetMetadata(this)

        fun marketingSentence(value: String): Builder {
            this.marketingSentence = value
            return this
        }

        fun capitalizedDisplayName(value: String): Builder {
            this.capitalizedDisplayName = value
            return this
        }

        fun spokenTextResourceName(value: String): Builder {
            this.spokenTextResourceName = value
            return this
        }
    }

    companion object {
        fun newBuilder() = Builder()
    }
}
