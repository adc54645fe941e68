/*
 * Builds a puzzle game from a list of terms and shows a sliding window of up to four pieces at a
 * time over a list of shuffled pieces that is repeated. Each piece calls back into the game when
 * it is solved or picked up, and the game forwards these calls to its single listener. When every
 * piece in the window is solved, the game either advances the window and resets the pieces now in
 * it, or tells the listener the game is finished.
 */
package com.sybeno.tkl.service.bilingual_term_puzzle_game

import com.badlogic.gdx.utils.Array
import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzleGameListener
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import com.sybeno.tkl.service.api.repeat.RepeatCount

/**
 * A puzzle game where multiple [PuzzlePiece]s are shown at the same time.
 * Whenever all currently shown puzzle pieces are solved (in any order),
 * the next pieces are shown.
 */
class GameTermPuzzleGame(terms: GameTerms, repeatCount: RepeatCount) : PuzzleGame {
  private val pieces = mutableListOf<PuzzlePiece>()
  private val numberOfPuzzlePiecesPerRound: Int
  private var offset = 0
  private var listener: PuzzleGameListener? = null

  init {
    val allOriginalPiecesShuffled: Array<GameTermPuzzlePiece> = Array<GameTermPuzzlePiece>().apply {
      terms.forEach {
        add(GameTermPuzzlePiece(game = this@GameTermPuzzleGame, term = it))
      }
      shuffle()
    }
    // The shuffled pieces are added once, plus once more for every repeat
    for (i in 0..repeatCount.count) {
      pieces.addAll(allOriginalPiecesShuffled)
    }
    // The window is capped at the list size. For example, 3 terms with a repeat count of 1 give 6
    // pieces and a window of 4.
    numberOfPuzzlePiecesPerRound = MAX_PIECES_PER_ROUND.coerceAtMost(pieces.size)
  }

  override fun getPieces(): List<PuzzlePiece> = pieces

  override fun numberOfPuzzlePiecesPerRound(): Int = numberOfPuzzlePiecesPerRound

  override fun setListener(listener: PuzzleGameListener) {
    this.listener = listener
  }

  override operator fun get(i: Int): PuzzlePiece {
    // The index is relative to the current window, not to the whole pieces list.
    if (i < 0 || i >= numberOfPuzzlePiecesPerRound) {
      throw IndexOutOfBoundsException("index: $i, numberOfPuzzlePiecesPerRound: $numberOfPuzzlePiecesPerRound")
    }
    // The index wraps around the list. With 6 pieces and a window of 4, the second round has
    // offset 4 and reads indices 4, 5, 0 and 1.
    return pieces[(offset + i) % pieces.size]
  }

  override fun onPieceSolved(piece: PuzzlePiece) {
    listener?.onPieceSolved(piece)
    checkAllPiecesSolved()
  }

  override fun onPiecePickedUp() {
    listener?.onPiecePickedUp()
  }

  private fun onNextPieces() {
    listener?.onPiecesChanged()
  }

  private fun onAllPiecesSolved() {
    listener?.onGameFinished()
  }

  private fun onCurrentPiecesSolved() {
    // With 6 pieces and a window of 4, the second round ends the game because 4 + 4 >= 6.
    if (offset + numberOfPuzzlePiecesPerRound >= pieces.size) {
      onAllPiecesSolved()
    } else {
      offset += numberOfPuzzlePiecesPerRound
      // The list holds the same piece objects once per repeat, so pieces in the new window may
      // still be marked solved from an earlier round. Resetting them makes them playable again.
      for (i in 0 until numberOfPuzzlePiecesPerRound) {
        get(i).reset()
      }
      onNextPieces()
    }
  }

  private fun checkAllPiecesSolved() {
    for (i in 0 until numberOfPuzzlePiecesPerRound) {
      if (!get(i).isSolved) {
        return
      }
    }
    onCurrentPiecesSolved()
  }

  companion object {
    private const val MAX_PIECES_PER_ROUND = 4
  }
}
