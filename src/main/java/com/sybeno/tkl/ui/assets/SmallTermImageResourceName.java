/*
 * Builds the path of a small term image from a category name and a term code.
 */
package com.sybeno.tkl.ui.assets;

import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.domain.GameTerm;

public class SmallTermImageResourceName {
    public static String get(String categoryName, String termCode) {
        // For example, "animals" and "cat" give "terms-small/animals/cat.png". No separators or
        // characters are escaped.
        return "terms-small/" + categoryName + "/" + termCode + ".png";
    }

    public static String get(Category category, GameTerm term) {
        return get(category.getName(), term.getTermCode());
    }
}
