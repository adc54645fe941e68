package com.sybeno.tkl.service.api.statistics.data;

import java.util.HashMap;

public interface CategoryStatistics {
    /**
     * Keyed by term name string; getAllGameTerms returns the whole map.
     */
    GameTermStatistics get(String termName);

    HashMap getAllGameTerms();
}
