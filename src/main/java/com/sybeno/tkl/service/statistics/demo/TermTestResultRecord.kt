/*
 * Holds the total score reached after a test result, and can be built only through its builder.
 */
package com.sybeno.tkl.service.statistics.demo

class TermTestResultRecord private constructor(builder: Builder) {
    val totalScoreAfterThisResult: Int = builder.totalScoreAfterThisResult

    companion object {
        fun newBuilder(): Builder = Builder()

        class Builder {
            // Stays 0 when the builder's setter is never called, which is the starting score for
            // every leaf.
            internal var totalScoreAfterThisResult = 0
                private set

            fun totalScoreAfterThisResult(totalScoreAfterThisResult: Int): Builder = apply {
                this.totalScoreAfterThisResult = totalScoreAfterThisResult
            }

            fun build(): TermTestResultRecord = TermTestResultRecord(this)
        }
    }
}
