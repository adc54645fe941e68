/*
 * True only for lowercase a, e, i, o, u; 'A' and 'y' give false.
 */
package com.sybeno.tkl.standard.library

val Char.isVowel
    get() = "aeiuo".contains(this)
