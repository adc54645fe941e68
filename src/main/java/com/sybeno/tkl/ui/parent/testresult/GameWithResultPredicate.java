/*
 * Game result filter that accepts a result only when GameResult.isGame matches the game fixed at
 * construction; like the category filter it can be combined in ConjunctionPredicate.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.utils.Predicate;
import com.sybeno.tkl.service.api.testresult.GameResult;
import com.sybeno.tkl.service.api.testresult.GameWithResult;

public class GameWithResultPredicate implements Predicate<GameResult> {
    private GameWithResult game;

    public GameWithResultPredicate(GameWithResult game) {
        this.game = game;
    }

    @Override
    public boolean evaluate(GameResult result) {
        return result.isGame(game);
    }
}
