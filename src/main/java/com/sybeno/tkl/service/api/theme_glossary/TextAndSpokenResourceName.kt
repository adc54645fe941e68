/*
 * Pairs a term's language and text with the name of its spoken-text resource, fulfilling
 * LocalizedTerm.
 */
package com.sybeno.tkl.service.api.theme_glossary

import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.domain.LocalizedTerm

data class TextAndSpokenResourceName(
    override val language: Language,
    override val text: String,
    override val spokenTextResourceName: String,
) : LocalizedTerm
