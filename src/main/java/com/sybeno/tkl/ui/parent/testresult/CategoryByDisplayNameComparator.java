/*
 * Orders categories by display name through String.compareTo, so the order is case-sensitive and a
 * null name throws.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.domain.Category;

import java.util.Comparator;

class CategoryByDisplayNameComparator implements Comparator<Category> {
    @Override
    public int compare(Category c1, Category c2) {
        return c1.getDisplayName().compareTo(c2.getDisplayName());
    }
}
