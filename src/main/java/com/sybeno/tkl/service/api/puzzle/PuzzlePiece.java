/*
 * A puzzle piece pairing a learning word with an image resource name, with solve, pick-up and
 * reset operations.
 */
package com.sybeno.tkl.service.api.puzzle;

import com.sybeno.tkl.service.api.domain.GameWord;

public interface PuzzlePiece {
    GameWord getLearningWord();
    String getImageResourceName();
    boolean isSolved();
    void solve();
    void pickedUp();
    void reset();
}
