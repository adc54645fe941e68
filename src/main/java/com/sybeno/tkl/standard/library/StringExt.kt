/*
 * Null-tolerant helpers that split a string at its first space and test for non-whitespace text.
 */
package com.sybeno.tkl.standard.library

/**
 * "go home" gives "go"; text with no space, blank text or null comes back unchanged.
 */
val String?.firstWord
    get() = if (!isBlank() && this!!.indexOf(' ') != -1) substring(0, indexOf(' ')) else this

val String?.textAfterFirstWord
    get() = if (!isBlank() && this!!.indexOf(' ') != -1) substring(indexOf(' ') + 1) else null

fun String?.hasText() = this != null && isNotEmpty() && trim().isNotEmpty()

fun String?.isBlank() = !hasText()
