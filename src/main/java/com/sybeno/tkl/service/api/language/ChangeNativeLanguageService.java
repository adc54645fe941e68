package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.Language;

/**
 * Changes the native language; inherits reading it, its bundle, and registering change listeners.
 */
public interface ChangeNativeLanguageService extends NativeLanguageRepository, ChangeNativeLanguageListenerRegistry
{
    void changeNativeLanguage( Language language );
}
