/*
 * Tells which themes are free and how many categories are paid.
 */
package com.sybeno.tkl.service.api.category;

import com.sybeno.tkl.data.formats.ThemeName;

public interface FreeCategoryRepository
{
    int getNumberOfPaidCategories();

    boolean isFree( ThemeName themeName );
}
