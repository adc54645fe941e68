/*
 * Voiceover role for one language, using the "voiceover" template suffix.
 */
package com.sybeno.tkl.service.contributor

import com.sybeno.tkl.service.api.domain.Language

class VoiceoverRole(language: Language) : LanguageSpecificRoleBase(language) {
    override val templateKeySuffix = "voiceover"
}
