/*
 * Contract for building a PuzzleGameScreen for one puzzle game, its category and a listener.
 */
package com.sybeno.tkl.ui.puzzle

import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.puzzle.PuzzleGame

interface PuzzleGameScreenFactory {
    fun create(listener: PuzzleGameScreenListener, game: PuzzleGame, category: Category): PuzzleGameScreen
}
