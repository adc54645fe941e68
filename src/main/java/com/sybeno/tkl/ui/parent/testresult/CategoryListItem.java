/*
 * Category list entry wrapping one Category: toCategory returns it and toString returns its
 * display name, the text a list widget shows.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.Category;

class CategoryListItem implements CategoriesListItem {
    private Category category;

    CategoryListItem(Category category) {
        this.category = category;
    }

    @Override
    public Category toCategory() {
        return category;
    }

    @Override
    public String toString() {
        return category.getDisplayName();
    }
}
