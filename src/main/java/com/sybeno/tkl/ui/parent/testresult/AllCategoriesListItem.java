/*
 * Category list entry that shows only its given text and maps to no category, returning null from
 * toCategory.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.Category;

class AllCategoriesListItem implements CategoriesListItem {
    private String text;

    AllCategoriesListItem(String text) {
        this.text = text;
    }

    @Override
    public Category toCategory() {
        return null;
    }

    @Override
    public String toString() {
        return text;
    }
}
