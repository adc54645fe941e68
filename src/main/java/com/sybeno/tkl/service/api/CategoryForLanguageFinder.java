/*
 * Resolves a category from its localized name in the given language code.
 */
package com.sybeno.tkl.service.api;

import com.sybeno.tkl.service.api.domain.Category;

public interface CategoryForLanguageFinder
{
    Category find( String localizedCategoryName, String languageCode );
}
