/*
 * Serves one fixed Language to both native and learning language lookups. getCode returns its
 * code, and getBundle always throws IllegalStateException, so callers must not ask it for a
 * bundle.
 */
package com.sybeno.tkl.service.language

import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository

class ConstantLanguageRepository(private val language: Language) : NativeLanguageRepository, LearningLanguageRepository {

    override fun get() = language
    override fun getBundle(): Nothing = throw IllegalStateException()
    override fun getCode(): String = language.code
}
