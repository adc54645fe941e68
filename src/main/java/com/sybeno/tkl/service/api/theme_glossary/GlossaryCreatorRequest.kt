/*
 * Carries the inputs for building a glossary: one theme, plus a learning language and an interface
 * language.
 */
package com.sybeno.tkl.service.api.theme_glossary

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language

data class GlossaryCreatorRequest(
    val themeName: ThemeName,
    val learningLanguage: Language,
    val interfaceLanguage: Language,
)
