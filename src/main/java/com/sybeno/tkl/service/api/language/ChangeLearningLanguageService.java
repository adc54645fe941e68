package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;

/**
 * Changes the learning language; inherits reading it and registering change listeners.
 */
public interface ChangeLearningLanguageService extends LearningLanguageRepository, ChangeLearningLanguageListenerRegistry
{
    void changeLearningLanguage( Language language );
}
