package com.sybeno.tkl.service.api.domain;

/**
 * The text of a term in one language, plus the name of its spoken-text resource.
 */
public interface LocalizedTerm
{
    Language getLanguage();

    String getSpokenTextResourceName();

    String getText();
}
