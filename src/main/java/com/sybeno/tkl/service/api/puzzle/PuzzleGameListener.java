/*
 * Callbacks a puzzle listener receives for a finished game, changed pieces, and picked-up or
 * solved pieces.
 */
package com.sybeno.tkl.service.api.puzzle;

public interface PuzzleGameListener {

    public void onGameFinished();

    public void onPiecesChanged();

    public void onPieceSolved(PuzzlePiece puzzlePiece);

    void onPiecePickedUp();
}
