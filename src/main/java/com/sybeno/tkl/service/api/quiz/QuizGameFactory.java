/*
 * Creates a quiz game over the given game terms.
 */
package com.sybeno.tkl.service.api.quiz;

import com.sybeno.tkl.service.api.GameTerms;

public interface QuizGameFactory {

    public QuizGame newGame(GameTerms terms);

}
