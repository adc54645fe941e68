/*
 * Adds a toTsLanguage extension on Language that delegates to LanguageConverter for the term-set
 * language type.
 */
package com.sybeno.tkl.service.language

import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.converter.termset.LanguageConverter
import com.sybeno.tkl.termset.api.TsLanguage

fun Language.toTsLanguage(): TsLanguage = LanguageConverter.convertTklLanguageToTermSetLanguage(this)
