package com.sybeno.tkl.service.bilingual_term_puzzle_game

import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece

data class GameTermPuzzlePiece(private val game: PuzzleGame, private val term: GameTerm) : PuzzlePiece {
  override val imageResourceName = term.imageResourceName

  override val learningWord = term.learningWord

  override var isSolved = false
    private set

  override fun solve() {
    // A second solve must not notify the game again, so each piece triggers the round check once
    // per round.
    if (isSolved) {
      return
    }
    isSolved = true
    game.onPieceSolved(this)
  }

  override fun reset() {
    isSolved = false
  }

  override fun pickedUp() {
    game.onPiecePickedUp()
  }
}
