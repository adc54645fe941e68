/*
 * Runs the puzzle screen round by round in response to game events. The constructor registers an
 * inner listener on the game, and viewReady shows the first round. When the pieces change, the
 * listener emphasizes the finished pieces and then shows the next round. When the game finishes,
 * it emphasizes them, hides them and notifies the screen listener.
 */
package com.sybeno.tkl.ui.puzzle

import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzleGameListener
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import kotlin.math.ceil

class PuzzleGameController(
    private val screen: PuzzleGameScreen,
    private val game: PuzzleGame,
    private val listener: PuzzleGameScreenListener,
) {

    init {
        val listener = ControllerPuzzleGameListener(screen, listener)
        game.setListener(listener)
    }

    private fun refreshScreenPieces() {
        // Rounds are rounded up: 10 pieces at 4 per round gives ceil(2.5) = 3.
        val roundCount =
            ceil(game.pieces.size.toDouble() / game.numberOfPuzzlePiecesPerRound()).toInt()
        // Passes the zero-based index and then increments it, so successive calls show rounds 0,
        // 1, 2.
        screen.refreshPieces(currentRoundIndex++, roundCount)
    }

    fun viewReady() {
        refreshScreenPieces()
    }

    private inner class ControllerPuzzleGameListener(
        private val screen: PuzzleGameScreen,
        private val listener: PuzzleGameScreenListener
    ) : PuzzleGameListener {

        override fun onGameFinished() {
            screen.emphasizeCurrentPieces(Runnable {
                screen.hidePieces()
                listener.onPuzzleCompleted()
            })
        }

        override fun onPiecePickedUp() {
            screen.onPiecePickedUp();
        }

        override fun onPieceSolved(piece: PuzzlePiece) {
            screen.onPieceSolved(piece);
        }

        override fun onPiecesChanged() {
          screen.emphasizeCurrentPieces(Runnable { refreshScreenPieces() })
        }
    }

    private var currentRoundIndex = 0

}
