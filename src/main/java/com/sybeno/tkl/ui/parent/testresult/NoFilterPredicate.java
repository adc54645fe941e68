/*
 * Game result filter that accepts every result, so applying it leaves a list unchanged;
 * getInstance hands out one shared instance because it holds no state.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.utils.Predicate;
import com.sybeno.tkl.service.api.testresult.GameResult;

class NoFilterPredicate implements Predicate<GameResult> {
    private static final NoFilterPredicate INSTANCE = new NoFilterPredicate();

    public static NoFilterPredicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean evaluate(GameResult gameResult) {
        return true;
    }
}
