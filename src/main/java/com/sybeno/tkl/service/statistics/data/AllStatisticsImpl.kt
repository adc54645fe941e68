/*
 * Holds the top level of the statistics tree, mapping category names to their per-category
 * statistics. Entries are added through put while the tree is built, then read through get.
 */
package com.sybeno.tkl.service.statistics.data

import com.sybeno.tkl.service.api.statistics.data.AllStatistics
import com.sybeno.tkl.service.api.statistics.data.CategoryStatistics

import java.util.HashMap

class AllStatisticsImpl : AllStatistics {

    /**
     * Maps category names to their respective CategoryStatistics.
     */
    private val resultRepository: HashMap<String, CategoryStatistics> = HashMap()

    /**
     * An unknown category name fails with IllegalStateException rather than returning null, so
     * callers must only ask for categories that were put earlier.
     */
    override operator fun get(categoryName: String): CategoryStatistics =
        resultRepository[categoryName]
            ?: throw IllegalStateException("Requested results" +
                                                   " for category: $categoryName," +
                                                   " for which no results were stored yet.")


    /**
     * Replaces any statistics already stored under the same name.
     */
    fun put(categoryName: String, repository: CategoryStatistics) {
        resultRepository[categoryName] = repository
    }

}
