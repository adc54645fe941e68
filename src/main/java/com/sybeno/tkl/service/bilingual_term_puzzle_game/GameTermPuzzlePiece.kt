/*
 * Wraps one term as a puzzle piece: it exposes the term's image and learning word, keeps a solved
 * flag, and reports solving and picking up to its game.
 */
package com.sybeno.tkl.service.bilingual_term_puzzle_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece

data class GameTermPuzzlePiece(private val game: PuzzleGame, private val term: GameTerm) : PuzzlePiece {
  override fun getImageResourceName() = term.imageResourceName

  override fun getLearningWord() = term.learningWord

  private var solved = false

  override fun isSolved() = solved

  override fun solve() {
    // Repeated solve calls are ignored, so the game is told about each piece only once until reset
    // clears the flag.
    if (solved) {
      return
    }
    solved = true
    game.onPieceSolved(this)
  }

  override fun reset() {
    solved = false
  }

  override fun pickedUp() {
    game.onPiecePickedUp()
  }
}
