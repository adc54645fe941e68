/*
 * Holds the lowest level of the statistics tree, mapping each game to the statistics of that game
 * for one term.
 */
package com.sybeno.tkl.service.statistics.data

import com.sybeno.tkl.service.api.statistics.Game
import com.sybeno.tkl.service.api.statistics.data.GameStatistics
import com.sybeno.tkl.service.api.statistics.data.GameTermStatistics

import java.util.HashMap

class GameTermStatisticsImpl : GameTermStatistics {

    /**
     * Maps games to their respective GameStatistics.
     */
    private val resultRepository: HashMap<Game, GameStatistics<*>> = HashMap()

    /**
     * A game with no entry fails with NullPointerException from the !! operator, unlike the other
     * get methods, which throw IllegalStateException.
     */
    override operator fun get(game: Game): GameStatistics<*> =
        resultRepository[game]!!

    fun put(game: Game, repository: GameStatistics<*>) {
        resultRepository[game] = repository
    }
}
