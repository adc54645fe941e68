package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;

/**
 * Notified with the new language when the learning language changes.
 */
public interface ChangeLearningLanguageListener
{
    void learningLanguageChanged( Language language );
}
