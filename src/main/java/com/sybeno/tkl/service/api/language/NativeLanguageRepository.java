package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.standard.library.language.TklBundle;

/**
 * Reads the current native language, its code, and its text bundle.
 */
public interface NativeLanguageRepository
{
    Language get();

    TklBundle getBundle();

    String getCode();
}
