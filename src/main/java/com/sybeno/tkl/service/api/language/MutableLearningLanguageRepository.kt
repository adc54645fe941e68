/*
 * Adds a setter for the learning language on top of the read-only repository.
 */
package com.sybeno.tkl.service.api.language

import com.sybeno.tkl.service.api.domain.Language

interface MutableLearningLanguageRepository : LearningLanguageRepository
{
    fun set(language: Language)
}
