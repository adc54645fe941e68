/*
 * Returns a new score calculator for the memory game that, going by its type, weighs moves against
 * sets.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.memory_game.memorygamescore.MovesVersusSetsMemoryGameScoreCalculator

internal object MemoryGameScoreCalculatorProvider : () -> MovesVersusSetsMemoryGameScoreCalculator {
    override operator fun invoke(): MovesVersusSetsMemoryGameScoreCalculator = MovesVersusSetsMemoryGameScoreCalculator()
}
