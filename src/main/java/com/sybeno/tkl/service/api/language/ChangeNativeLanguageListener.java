package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;

/**
 * Notified with the new language when the native language changes.
 */
public interface ChangeNativeLanguageListener
{
    void nativeLanguageChanged( Language language );
}
