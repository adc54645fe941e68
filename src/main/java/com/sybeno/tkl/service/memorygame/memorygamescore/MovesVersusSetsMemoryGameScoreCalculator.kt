/*
 * Grades a memory game from 0 to 4 by comparing the move count with thresholds taken from the
 * number of pairs. Fewer moves than pairs scores 0, exactly that many scores 4, up to the high
 * threshold scores 3, up to twice the pairs scores 2, and anything more scores 1.
 */
package com.sybeno.tkl.service.memorygame.memorygamescore

import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator

class MovesVersusSetsMemoryGameScoreCalculator : MemoryGameScoreCalculator {
  override fun calculate(numberOfPairs: Int, numberOfMoves: Int): Int {
    return if (numberOfMoves < getPerfectScore(numberOfPairs)) {
      CHEATER_SCORE_VALUE
    } else if (numberOfMoves == getPerfectScore(numberOfPairs)) {
      PERFECT_SCORE_VALUE
    } else if (numberOfMoves <= getHighScore(numberOfPairs)) {
      HIGH_SCORE_VALUE
    } else if (numberOfMoves <= getMediumScore(numberOfPairs)) {
      MEDIUM_SCORE_VALUE
    } else {
      LOW_SCORE_VALUE
    }
  }

  private fun getHighScore(numberOfSets: Int): Int {
    // For 5 pairs this is 10 - 5/2 = 10 - 2 = 8, so 6 to 8 moves score 3, 9 or 10 score 2 and 11
    // or more score 1.
    return 2 * numberOfSets - numberOfSets / 2
  }

  private fun getMediumScore(numberOfSets: Int): Int {
    return 2 * numberOfSets
  }

  private fun getPerfectScore(numberOfSets: Int): Int {
    return numberOfSets
  }

  companion object {
    private const val CHEATER_SCORE_VALUE = 0
    private const val PERFECT_SCORE_VALUE = 4
    private const val HIGH_SCORE_VALUE = 3
    private const val MEDIUM_SCORE_VALUE = 2
    private const val LOW_SCORE_VALUE = 1
  }
}
