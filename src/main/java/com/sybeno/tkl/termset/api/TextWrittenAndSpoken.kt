/*
 * Holds a text string paired with a spoken resource name.
 */
package com.sybeno.tkl.termset.api

data class TextWrittenAndSpoken(
    val text :String,
    val spokenResourceName: String,
)
