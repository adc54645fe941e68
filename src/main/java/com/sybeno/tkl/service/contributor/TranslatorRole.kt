/*
 * Translator role for one language, using the "translator" template suffix.
 */
package com.sybeno.tkl.service.contributor

import com.sybeno.tkl.service.api.domain.Language

class TranslatorRole(language: Language) : LanguageSpecificRoleBase(language) {
    override val templateKeySuffix = "translator"
}
