/*
 * Picks the terms for one game of a category, preferring those with the lowest recorded score.
 * getScoredTerms reads the category's statistics and groups term names by total score in a
 * TreeMap, which keeps scores in ascending order. getTermsWithLowestScoreRandomSorted walks those
 * groups from the lowest score up and turns each name into the category's GameTerm. It keeps the
 * requested number of terms from the front and hands them to ItemShuffler. newGameTerms wraps the
 * result in a BilingualTermGameTerms.
 */
package com.sybeno.tkl.service

import com.sybeno.tkl.service.api.GameTerms
import com.sybeno.tkl.service.api.GameTermsFactory
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.api.statistics.StatisticsRepository
import com.sybeno.tkl.service.api.statistics.data.GameTermStatistics
import com.sybeno.tkl.service.memory_game.itemshuffler.ItemShuffler
import com.sybeno.tkl.service.statistics.demo.TermTestResultRecord
import java.util.TreeMap

internal class BilingualGameTermsFactory(private val statisticsRepository: StatisticsRepository) : GameTermsFactory {

    override fun newGameTerms(category: Category, requestedNumberOfTerms: Int, game: Game): GameTerms {
        val gameTerms = BilingualTermGameTerms()
        gameTerms.addAll(getTermsWithLowestScoreRandomSorted(category, requestedNumberOfTerms, game))
        return gameTerms
    }

    /**
     * Returns the set already stored under this score with the name added, or a fresh hash set
     * that holds only the name; a fresh set is not stored in the map here, so the caller must put
     * the result back.
     */
    private fun getGameTerms(scoresWithGameTerms: TreeMap<Int, MutableSet<String>>, name: String, score: Int): MutableSet<String> {
        var gameTerms = scoresWithGameTerms[score]
        if (gameTerms == null) {
            gameTerms = hashSetOf()
        }
        gameTerms.add(name)
        return gameTerms
    }

    private fun getRandomSubsetFromSet(gameTerms: Collection<GameTerm>, requestedNumberOfTerms: Int): List<GameTerm> =
        ItemShuffler<GameTerm>(gameTerms, requestedNumberOfTerms).get()

    private fun getScoredTerms(category: Category, game: Game): TreeMap<Int, MutableSet<String>> {
        val scoredTerms = TreeMap<Int, MutableSet<String>>()

        val gameTermsWithScore: Map<String, GameTermStatistics> =
            statisticsRepository.allStatistics[category.name].allGameTerms
        // Each term's record for this game is cast to TermTestResultRecord, so a record of any
        // other type throws ClassCastException and stops the whole selection.
        gameTermsWithScore.forEach { (name, gameTerms) ->
            val record = gameTerms[game].record as TermTestResultRecord
            val scoreAfterThisResult = record.totalScoreAfterThisResult
            // Example: scores a=3, b=0, c=3 give {0=[b], 3=[a, c]}; the selection step relies on
            // these ascending keys.
            scoredTerms[scoreAfterThisResult] = getGameTerms(scoredTerms, name, scoreAfterThisResult)
        }
        return scoredTerms
    }

    private fun getTermsWithLowestScoreRandomSorted(
        category: Category,
        requestedNumberOfTerms: Int,
        game: Game,
    ): List<GameTerm> {
        val gameTerms = mutableListOf<GameTerm>()
        val scoredTerms: TreeMap<Int, MutableSet<String>> = getScoredTerms(category, game)
        // Groups arrive in ascending score order, so lower-scoring terms land first in gameTerms;
        // inside one group the order follows the hash set. The filter drops names the category no
        // longer contains.
        scoredTerms.forEach { (_, names) ->
            val goodTerms: List<GameTerm> = names.filter { category.termsByName.containsKey(it) }
                .map { gameTermName ->
                    category.termsByName[gameTermName]
                        ?: error("Unknown game term: $gameTermName, for category: ${category.name}, in the score repository.")
                }

            gameTerms.addAll(goodTerms)
        }

        // When fewer terms than requested were collected, all collected terms are used.
        // With 12 terms and 10 requested, the 10 lowest-scoring terms go to ItemShuffler.
        val usableNumberOfTerms = minOf(requestedNumberOfTerms, gameTerms.size)
        // subList is a view over the lowest-scoring prefix of gameTerms; if no terms were
        // collected, it is empty.
        val gameTermsWhichCanBeUsedForThisGame: MutableList<GameTerm> = gameTerms.subList(0, usableNumberOfTerms)
        return getRandomSubsetFromSet(gameTermsWhichCanBeUsedForThisGame, usableNumberOfTerms)
    }
}
