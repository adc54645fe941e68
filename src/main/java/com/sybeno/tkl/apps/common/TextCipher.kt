/*
 * Reverses a character shift, using a key sequence seeded from the sum of a key string's
 * characters.
 */
package com.sybeno.tkl.apps.common

/**
 * For example, 'A' (65) with key 10 gives (65+63-10)%95+32 = 55, which is '7'.
 */
private fun shiftChar(c: Char, key: Int) = ((c.toInt() + 63 - key) % 95 + 32).toChar()

private fun sumOfChars(text: String) = (0 until text.length).sumOf { i -> text[i].toLong() }

fun generateKeys(text: String, length: Int): Array<Int> {
    val keyGenerator = KeyGenerator(sumOfChars(text))
    return Array(length) { keyGenerator.nextKey() }
}

fun decipher(text: String, key: String): String {
    val result = StringBuilder()
    val keys = generateKeys(key, text.length)
    var keyIndex = 0
    for (i in text.indices) {
        result.append(shiftChar(text[i], keys[keyIndex]))
        keyIndex++
    }
    return result.toString()
}
