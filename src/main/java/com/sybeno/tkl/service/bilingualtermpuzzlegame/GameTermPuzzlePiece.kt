/*
 * Wraps one term as a puzzle piece; solve sets the flag and notifies the game only on the change
 * from unsolved to solved, and reset clears it so a repeated instance can be solved again in a
 * later round.
 */
package com.sybeno.tkl.service.bilingualtermpuzzlegame

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.domain.GameWord
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece

internal data class GameTermPuzzlePiece(private var game: PuzzleGame, private var term: GameTerm) : PuzzlePiece {
    override val imageResourceName = term.imageResourceName
    override val learningWord: GameWord = term.learningWord
    override var isSolved = false
        private set

    override fun reset() {
        isSolved = false
    }

    override fun solve() {
        if (!isSolved) {
            isSolved = true
            game.onPieceSolved(this)
        }
    }
}
