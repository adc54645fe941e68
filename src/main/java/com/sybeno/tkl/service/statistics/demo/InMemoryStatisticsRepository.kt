/*
 * Keeps statistics in memory as a three-level tree: category name, then term code, then game. The
 * tree is built lazily on first access from categoryFinder, with a zero-score record for every
 * game of every term. Each added test result walks the tree to its leaf, works out the new score,
 * limits it to a range and stores a fresh record there.
 */
package com.sybeno.tkl.service.statistics.demo

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository
import com.sybeno.tkl.service.api.statistics.StatisticsRepository
import com.sybeno.tkl.service.api.statistics.TermTestResult
import com.sybeno.tkl.service.api.statistics.data.AllStatistics
import com.sybeno.tkl.service.api.statistics.data.CategoryStatistics
import com.sybeno.tkl.service.api.statistics.data.GameStatistics
import com.sybeno.tkl.service.api.statistics.data.GameTermStatistics
import com.sybeno.tkl.service.statistics.data.AllStatisticsImpl
import com.sybeno.tkl.service.statistics.data.CategoryStatisticsImpl
import com.sybeno.tkl.service.statistics.data.GameStatisticsImpl
import com.sybeno.tkl.service.statistics.data.GameTermStatisticsImpl

class InMemoryStatisticsRepository(private val categoryFinder: CategoryFinder) : StatisticsRepository, MutableStatisticsRepository {

    /**
     * Stays null until allStatistics is first read; after that the same tree is reused for the
     * life of this object.
     */
    private var lazyInitializedAllResults: AllStatisticsImpl? = null
    override val allStatistics: AllStatistics
        get() = orInitAllResults()

    override fun addTermTestResult(termTestResult: TermTestResult) {
        val game = termTestResult.game
        // This cast holds because every leaf made by createGameResultRepository is a
        // GameStatisticsImpl over TermTestResultRecord.
        val gameResultRepository = getGameResultRepository(termTestResult) as GameStatistics<TermTestResultRecord>
        // A success adds the game's successScore and a failure subtracts its failurePenalty,
        // starting from the leaf's last stored total.
        val newTotalScore = calculateNewRawTotalScore(gameResultRepository.record.totalScoreAfterThisResult,
                termTestResult)
        val limitedNewTotalScore = limitRawTotalScore(game, newTotalScore)
        gameResultRepository.record = TermTestResultRecord.newBuilder()
                .totalScoreAfterThisResult(limitedNewTotalScore)
                .build()
    }

    private fun calculateNewRawTotalScore(
            oldRawTotalScore: Int,
            result: TermTestResult
    ) = if (result.isSuccess)
        oldRawTotalScore + result.game.successScore
    else
        oldRawTotalScore - result.game.failurePenalty

    /**
     * Keeps the raw total score between 0 and the game's maximum total score.
     */
    private fun limitRawTotalScore(
            game: Game,
            rawTotalScore: Int
    ): Int {
        // Example: with a maximum of 100, a raw score of 105 becomes 100, and a raw score of -3
        // stays -3 after coerceAtMost and then becomes 0 after coerceAtLeast.
        val maximumTotalScore = game.maximumTotalScore
        return maximumTotalScore.coerceAtMost(rawTotalScore).coerceAtLeast(0)
    }

    private fun getGameResultRepository(result: TermTestResult): GameStatistics<*> {
        val categoryName = result.categoryName
        val termCode = result.termCode
        val game = result.game
        // Categories or terms the finder did not return when the tree was built throw
        // IllegalStateException here, because the tree is never rebuilt.
        return allStatistics[categoryName][termCode][game]
    }

    private fun orInitAllResults(): AllStatistics {
        if (lazyInitializedAllResults == null) {
            initAllResults()
        }
        return lazyInitializedAllResults!!
    }

    /**
     * Categories that share a name overwrite each other, so the last one returned by the finder
     * wins.
     */
    private fun initAllResults() {
        lazyInitializedAllResults = AllStatisticsImpl()
        val categories = categoryFinder.findAll()
        categories.forEach { category: Category ->
            lazyInitializedAllResults!!.put(category.name, createCategoryRepository(category))
        }
    }

    private fun createCategoryRepository(category: Category): CategoryStatistics {
        val categoryRepository = CategoryStatisticsImpl()
        val gameTerms = category.terms
        gameTerms.forEach { gameTerm: GameTerm ->
            categoryRepository.put(gameTerm.termCode, createGameTermResultRepository())
        }
        return categoryRepository
    }

    /**
     * Each term gets one leaf for every entry of the Game enum, so lookups by game never miss.
     */
    private fun createGameTermResultRepository(): GameTermStatistics {
        val gameTermRepository = GameTermStatisticsImpl()
        Game.entries.forEach { game: Game ->
            gameTermRepository.put(game, createGameResultRepository(game))
        }
        return gameTermRepository
    }

    /**
     * Every leaf starts with a total score of 0.
     */
    private fun createGameResultRepository(game: Game): GameStatisticsImpl {
        return GameStatisticsImpl(
            game = game,
            record = TermTestResultRecord.newBuilder()
                .totalScoreAfterThisResult(0)
                .build()
        )
    }
}
