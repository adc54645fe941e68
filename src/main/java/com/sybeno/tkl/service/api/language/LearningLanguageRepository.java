package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;

/**
 * Reads the current learning language as an object or its code.
 */
public interface LearningLanguageRepository
{
    Language get();

    String getCode();
}
