/*
 * Maps the app's language to the term-set language by passing its code to TsLanguage.fromCode.
 */
package com.sybeno.tkl.service.converter.termset

import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.termset.api.TsLanguage

object LanguageConverter {
    fun convertTklLanguageToTermSetLanguage(language: Language): TsLanguage = TsLanguage.fromCode(language.code)


}
