/*
 * Creates puzzle games, reading a fresh RepeatCount from the provider on each newGame call, so
 * every game uses the value current when it is created.
 */
package com.sybeno.tkl.service.bilingualtermpuzzlegame

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory
import com.sybeno.tkl.service.api.repeat.RepeatCount
import javax.inject.Provider

class SimplePuzzleGameFactory(private val repeatCount: Provider<RepeatCount>) : PuzzleGameFactory {

    override fun newGame(terms: GameTerms): PuzzleGame {
        return GameTermPuzzleGame(terms, repeatCount.get())
    }
}
