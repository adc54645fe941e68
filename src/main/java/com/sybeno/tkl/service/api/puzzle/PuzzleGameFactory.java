/*
 * Builds a puzzle game from a set of game terms.
 */
package com.sybeno.tkl.service.api.puzzle;

import com.sybeno.tkl.service.api.GameTerms;

public interface PuzzleGameFactory {

    public PuzzleGame newGame(GameTerms gameTerms);

}
