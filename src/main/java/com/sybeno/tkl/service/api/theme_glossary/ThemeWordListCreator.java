/*
 * Builds a theme name and its word list from a glossary request.
 */
package com.sybeno.tkl.service.api.theme_glossary;

public interface ThemeWordListCreator {
    ThemeNameAndWords createWordList(GlossaryCreatorRequest request);
}
