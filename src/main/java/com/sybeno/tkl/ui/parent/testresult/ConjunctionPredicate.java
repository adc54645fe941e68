package com.sybeno.tkl.ui.parent.testresult;

import com.badlogic.gdx.utils.Predicate;
import com.sybeno.tkl.service.api.testresult.GameResult;

/**
 * An {@link Predicate} that consists of a conjunction of sub predicates.
 *
 * It accepts a parameter when it's evaluated if and only if all sub predicates accept that same parameter.
 */
class ConjunctionPredicate implements Predicate<GameResult> {

    /**
     * Never written, so one shared array serves every null argument.
     */
    private static final Predicate<GameResult>[] EMPTY_ELEMENTS = new Predicate[0];

    private final Predicate<GameResult>[] elements;

    /**
     * @param elements The sub predicates. If <code>null</code>, an empty set is assumed.
     */
    ConjunctionPredicate(Predicate<GameResult>... elements) {
        this.elements = (elements == null) ? EMPTY_ELEMENTS : elements;
    }

    @Override
    public boolean evaluate(GameResult gameResult) {
        boolean accepted = true;
        // Stops at the first rejection, so later sub predicates are not evaluated. With no
        // elements, every result is accepted.
        for(int i = 0; accepted && i < elements.length; i++) {
            accepted = elements[i].evaluate(gameResult);
        }

        return accepted;
    }
}
