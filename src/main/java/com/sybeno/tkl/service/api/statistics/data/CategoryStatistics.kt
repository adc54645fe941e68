package com.sybeno.tkl.service.api.statistics.data

import java.util.HashMap

interface CategoryStatistics {
    /**
     * Keyed by term name string; allGameTerms gives the whole map.
     */
    operator fun get(termName: String): GameTermStatistics

    val allGameTerms: HashMap<String, GameTermStatistics>
}
