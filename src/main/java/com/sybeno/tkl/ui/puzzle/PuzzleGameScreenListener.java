/*
 * A game listener that is also told when a puzzle is completed.
 */
package com.sybeno.tkl.ui.puzzle;

import com.sybeno.tkl.ui.game.GameListener;

public interface PuzzleGameScreenListener extends GameListener {

    void onPuzzleCompleted();

}
