/*
 * Creates puzzle games for given terms. It reads the repeat count from the provider on every call,
 * so each game uses the value current when it is created.
 */
package com.sybeno.tkl.service.bilingual_term_puzzle_game

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory
import com.sybeno.tkl.service.api.repeat.RepeatCount

import javax.inject.Provider

class SimplePuzzleGameFactory(private val repeatCount: Provider<RepeatCount>) : PuzzleGameFactory {
  override fun newGame(terms: GameTerms): PuzzleGame = GameTermPuzzleGame(terms, repeatCount.get())
}
