/*
 * Game result filter that accepts a result only when GameResult.hasCategory reports the category
 * fixed at construction; it can be combined with other filters in ConjunctionPredicate.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.utils.Predicate;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.testresult.GameResult;

public class CategoryPredicate implements Predicate<GameResult> {
    private Category category;

    public CategoryPredicate(Category category) {
        this.category = category;
    }

    @Override
    public boolean evaluate(GameResult result) {
        return result.hasCategory(category);
    }
}
