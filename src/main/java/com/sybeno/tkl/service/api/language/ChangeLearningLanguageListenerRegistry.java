package com.sybeno.tkl.service.api.language;

/**
 * Registers listeners for learning language changes.
 */
public interface ChangeLearningLanguageListenerRegistry
{
    void addListener( ChangeLearningLanguageListener changeLearningLanguageListener );
}
