/*
 * Scores a memory game 0 to 4 from moves used against sets: fewer moves than sets scores 0, and
 * each higher move bound lowers the score by one.
 */
package com.sybeno.tkl.service.memory_game.memorygamescore

import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator

class MovesVersusSetsMemoryGameScoreCalculator : MemoryGameScoreCalculator {

    companion object {
        private const val CHEATER_SCORE_VALUE = 0
        private const val PERFECT_SCORE_VALUE = 4
        private const val HIGH_SCORE_VALUE = 3
        private const val MEDIUM_SCORE_VALUE = 2
        private const val LOW_SCORE_VALUE = 1
    }

    private fun getHighScore(numberOfSets: Int): Int {
        // Integer division drops the odd half: 5 sets gives 10 - 2 = 8.
        return (2 * numberOfSets) - numberOfSets / 2 // about 1.5 * numberOfSets
    }

    private fun getMediumScore(numberOfSets: Int): Int {
        return 2 * numberOfSets
    }

    private fun getPerfectScore(numberOfSets: Int): Int {
        return numberOfSets
    }

    override fun calculate(totalNumberOfSets: Int, numberOfMovesToSolve: Int): Int {
        // Checks run from the strictest bound up, so with 5 sets: 5 moves scores 4, 6 to 8 scores
        // 3, 9 to 10 scores 2, 11 or more scores 1.
        return if (numberOfMovesToSolve < getPerfectScore(totalNumberOfSets)) {
            CHEATER_SCORE_VALUE
        } else
            if (numberOfMovesToSolve == getPerfectScore(totalNumberOfSets)) {
            PERFECT_SCORE_VALUE
        } else if (numberOfMovesToSolve <= getHighScore(totalNumberOfSets)) {
            HIGH_SCORE_VALUE
        } else if (numberOfMovesToSolve <= getMediumScore(totalNumberOfSets)) {
            MEDIUM_SCORE_VALUE
        } else {
            LOW_SCORE_VALUE
        }
    }
}
