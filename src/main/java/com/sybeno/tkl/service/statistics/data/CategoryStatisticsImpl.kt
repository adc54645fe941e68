/*
 * Holds the middle level of the statistics tree, mapping game term codes to their per-term
 * statistics. Terms are added with put and read with get or through allGameTerms.
 */
package com.sybeno.tkl.service.statistics.data

import com.sybeno.tkl.service.api.statistics.data.CategoryStatistics
import com.sybeno.tkl.service.api.statistics.data.GameTermStatistics

import java.util.HashMap

class CategoryStatisticsImpl : CategoryStatistics {

    /**
     * Maps game term codes to their respective GameTermStatistics.
     */
    private val resultRepository: HashMap<String, GameTermStatistics> = HashMap()

    /**
     * Returns the backing map itself rather than a copy, so any change made through it also
     * changes what get finds.
     */
    override val allGameTerms: HashMap<String, GameTermStatistics>
        get() = resultRepository

    /**
     * An unknown term code fails with IllegalStateException rather than returning null.
     */
    override operator fun get(gameTermCode: String): GameTermStatistics =
        resultRepository[gameTermCode]
            ?: throw IllegalStateException("Requested results" +
                                                   " for term: $gameTermCode," +
                                                   " for which no results were stored yet.")

    /**
     * Replaces any statistics already stored under the same code.
     */
    fun put(gameTermCode: String, repository: GameTermStatistics) {
        resultRepository[gameTermCode] = repository
    }

}
