/*
 * Supplies the learning language as text in singular, plural and capitalized forms.
 */
package com.sybeno.tkl.service.api;

public interface LanguageLocalizer
{
    String capitalizedLearningLanguage();

    String learningLanguage();

    String learningLanguages();
}
