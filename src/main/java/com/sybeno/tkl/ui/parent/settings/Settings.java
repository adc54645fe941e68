/*
 * A mutable holder for the native and learning languages edited on the language choice screen.
 * Both fields are null until set, and the setters accept null.
 */
package com.sybeno.tkl.ui.parent.settings;

import com.sybeno.tkl.service.api.domain.Language;

public class Settings {

    private Language learningLanguage;
    private Language nativeLanguage;

    public Language getLearningLanguage() {
        return learningLanguage;
    }

    public Language getNativeLanguage() {
        return nativeLanguage;
    }

    public void setLearningLanguage(Language learningLanguage) {
        this.learningLanguage = learningLanguage;
    }

    public void setNativeLanguage(Language nativeLanguage) {
        this.nativeLanguage = nativeLanguage;
    }
}
