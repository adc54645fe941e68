package com.sybeno.tkl.apps.common

/**
 * A pseudo-random generator using the same linear congruential formula as java.util.Random.
 */
class PseudoRandom (initialSeed: Long) {
    private var seed = initialSeed xor 0x5DEECE66DL and 48.mask()

    private fun next(): Int {
        seed = seed * 0x5DEECE66DL + 11 and 48.mask()
        return (seed ushr 48 - 31).toInt()
    }

    /**
     * Always 0..94, because next() keeps only 31 bits and is never negative.
     */
    fun nextIndex() = next() % 95

    companion object {
        private fun Int.mask() = (1L shl this) - 1
    }
}
