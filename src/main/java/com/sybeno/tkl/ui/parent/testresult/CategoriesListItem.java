package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.Category;

/**
 * An entry of the category select box; its toString is the text shown.
 */
interface CategoriesListItem {
    Category toCategory();
}
