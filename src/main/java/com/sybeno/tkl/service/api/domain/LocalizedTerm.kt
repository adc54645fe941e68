/*
 * Text of a term in one language, with its spoken-text resource.
 */
package com.sybeno.tkl.service.api.domain

interface LocalizedTerm
{
    val language: Language

    val spokenTextResourceName: String

    val text: String
}
