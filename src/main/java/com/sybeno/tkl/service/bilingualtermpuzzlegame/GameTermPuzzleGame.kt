/*
 * Turns terms into puzzle pieces, shuffles them, appends that shuffled set repeatCount.count + 1
 * times, and serves the pieces in rounds of up to four through a window starting at offset. Pieces
 * call back through onPieceSolved. When every piece in the window is solved, the window advances,
 * its pieces are reset and the listener hears onPiecesChanged. When the window has reached the
 * end, the listener hears onGameFinished instead.
 */
package com.sybeno.tkl.service.bilingualtermpuzzlegame

import com.badlogic.gdx.utils.Array
import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzleGameListener
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import com.sybeno.tkl.service.api.repeat.RepeatCount

internal class GameTermPuzzleGame(terms: GameTerms, private val repeatCount: RepeatCount) : PuzzleGame {

    private var listener: PuzzleGameListener? = null
    private var offset = 0
    private val pieces: MutableList<PuzzlePiece> = mutableListOf()

    init {
        val shuffledBaseTerms = terms
            .map { GameTermPuzzlePiece(this, it) }
            .let { Array(it.toTypedArray()) }
            .apply { shuffle() }

        // The shuffled set is added once, plus once for every repeat.
        repeat(repeatCount.count + 1) {
            pieces.addAll(shuffledBaseTerms)
        }
    }

    /**
     * Must follow the init block, since initialisers run in order and pieces is only filled there.
     */
    private val numberOfPuzzlePiecesPerRound = 4.coerceAtMost(pieces.size)

    override fun setListener(listener: PuzzleGameListener) {
        this.listener = listener
    }

    override fun getPieces(): List<PuzzlePiece> = pieces

    override fun numberOfPuzzlePiecesPerRound(): Int {
        return numberOfPuzzlePiecesPerRound
    }

    override fun get(index: Int): PuzzlePiece {
        if (index !in 0..<numberOfPuzzlePiecesPerRound) {
            throw IndexOutOfBoundsException("index: $index, numberOfPuzzlePiecesPerRound: $numberOfPuzzlePiecesPerRound")
        }
        // Modulo wraps the last window to the front: with 5 pieces at offset 4, index 1 maps to
        // piece 0.
        return pieces[(offset + index) % pieces.size]
    }

    override fun onPieceSolved(piece: PuzzlePiece) {
        listener?.onPieceSolved(piece)
        checkAllPiecesSolved()
    }

    private fun checkAllPiecesSolved() {
        for (i in 0 until numberOfPuzzlePiecesPerRound()) {
            if (!get(i).isSolved) {
                return
            }
        }
        onCurrentPiecesSolved()
    }

    private fun onCurrentPiecesSolved() {
        // Example: 12 pieces at 4 per round give offsets 0, 4 and 8, and at 8 the sum 8 + 4 >= 12
        // ends the game.
        if (offset + numberOfPuzzlePiecesPerRound >= pieces.size) {
            onAllPiecesSolved()
        } else {
            offset += numberOfPuzzlePiecesPerRound
            // Pieces in the new window may be instances solved in an earlier round, so they are
            // cleared first.
            for (i in 0 until numberOfPuzzlePiecesPerRound) {
                get(i).reset()
            }
            onNextPieces()
        }
    }

    private fun onAllPiecesSolved() {
        listener?.onGameFinished()
    }

    private fun onNextPieces() {
        listener?.onPiecesChanged()
    }

    companion object {

    }
}
