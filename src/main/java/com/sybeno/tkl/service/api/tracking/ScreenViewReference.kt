/*
 * Pairs a screen name with an optional qualifier, which path renders as "name (qualifier)".
 */
package com.sybeno.tkl.service.api.tracking

data class ScreenViewReference(private val name: String, private val qualifier: String?) {
    val path: String get() {
        val qualifier = qualifier ?: return name
        return "$name ($qualifier)"
    }
}
