package com.sybeno.tkl.service.api.language;

/**
 * Registers listeners for native language changes.
 */
public interface ChangeNativeLanguageListenerRegistry
{
    void addListener( ChangeNativeLanguageListener changeNativeLanguageListener );
}
