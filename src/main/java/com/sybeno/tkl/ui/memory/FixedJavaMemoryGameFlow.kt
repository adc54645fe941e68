/*
 * Plays a memory game as a series of rounds, then reports one score for all of them. startGame
 * creates a Worker whose playRound builds a new game and screen for each round. When all of a
 * round's pairs are found, the screen listener either starts the next round or finishes the game.
 * The round number and the running attempt total pass between rounds as arguments, and each
 * matched pair is stored as a successful term result.
 */
package com.sybeno.tkl.ui.memory

import com.sybeno.tkl.service.api.MemorySize
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.memory.Pair
import com.sybeno.tkl.service.api.memory.DefaultMemoryGameListener
import com.sybeno.tkl.service.api.memory.MemoryGameFactory
import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator
import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository
import com.sybeno.tkl.service.api.statistics.TermTestResult
import com.sybeno.tkl.ui.screen.ScreenDisplay

import javax.inject.Provider

class FixedJavaMemoryGameFlow(
    private val memoryGameFactory: MemoryGameFactory,
    private val memoryGameScoreCalculator: MemoryGameScoreCalculator,
    private val statisticsRepository: MutableStatisticsRepository,
    private val screenDisplay: ScreenDisplay,
    private val memoryGameScreenFactory: MemoryGameScreenFactory,
    private val repeatCount: Provider<RepeatCount>,
): MemoryGameFlow {

    override fun startGame(category: Category, memorySize: MemorySize, listener: MemoryGameFlow.Listener) {
        // Rounds count from 1, and no attempts have been made before the first round.
        Worker(category, memorySize, listener).playRound(1, 0)
    }

    inner class Worker(val category: Category,
                       val memorySize: MemorySize,
                       val flowListener: MemoryGameFlow.Listener
    ) {
        /**
         * This is enough rounds to show every term (repeat count + 1) times, rounded up: with a
         * repeat count of 1, 10 terms and 6 pairs per round, 20 / 6 = 3.33 gives 4 rounds.
         */
        val totalNumberOfRounds: Int = Math.ceil(((repeatCount.get().count + 1) * category.terms.size).toDouble() / (memorySize.numberOfPairs / 1.0f)).toInt()

        fun playRound(round: Int, attemptsSoFar: Int) {
            val memoryGame = memoryGameFactory.newGame(category, memorySize,)
            // Each round's game gets its own listener, so matches are persisted in every round,
            // not just the first.
            memoryGame.registerListener(ScorePersistingMemoryGameListener())
            val screenListener = object : MemoryGameScreenListener {
                override fun onAllPairsFound(attemptsInRound: Int) {
                    val attemptsAfterThisRound = attemptsSoFar + attemptsInRound
                    if (round < totalNumberOfRounds) {
                        playRound(round + 1, attemptsAfterThisRound)
                    } else {
                        onGameFinished(memorySize.numberOfPairs, attemptsAfterThisRound)
                    }
                }

                override fun onStop() {
                    // Stopping ends the flow without starting another round or reporting a score.
                    flowListener.onStop()
                }
            }
            val memoryGameScreenParameters = MemoryGameScreenParameters.newBuilder()
                .category(category)
                .game(memoryGame)
                .memoryGameScreenListener(screenListener)
                .currentRound(round)
                .totalNumberOfRounds(totalNumberOfRounds)
                .roundsOverlayDurationInSeconds(1.0f)
                .build()
            screenDisplay.switchToNewScreen(
                memoryGameScreenFactory.create(memoryGameScreenParameters)
            )
        }

        private fun onGameFinished(numberOfPairs: Int, totalAttempts: Int) {
            // The score treats every round as holding the full number of pairs, so 6 pairs over 4
            // rounds counts as 24 pairs against the summed attempts.
            val score = memoryGameScoreCalculator.calculate(numberOfPairs * totalNumberOfRounds, totalAttempts)
            flowListener.onGameCompleted(score)
        }

        private inner class ScorePersistingMemoryGameListener: DefaultMemoryGameListener() {
            override fun notifyMatchFound(pair: Pair, attempts: Int, pairsStillHidden: Int) {
                val termTestResult = TermTestResult.newBuilder()
                    .category(category)
                    .term(pair.gameTerm)
                    .game(Game.TERM_MEMORY)
                    .success(true)
                    .build()
                statisticsRepository.addTermTestResult(termTestResult)
            }
        }
    }
}
