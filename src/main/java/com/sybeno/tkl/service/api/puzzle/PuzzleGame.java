/*
 * Puzzle game that holds pieces by position and takes reported pick-ups and solved pieces from the
 * caller, with a single listener set through setListener.
 */
package com.sybeno.tkl.service.api.puzzle;

import java.util.List;

public interface PuzzleGame {

    public void setListener(PuzzleGameListener listener);

    public List<PuzzlePiece> getPieces();

    public void onPiecePickedUp();

    public void onPieceSolved(PuzzlePiece piece);

    int numberOfPuzzlePiecesPerRound();

    PuzzlePiece get(int position);

}
