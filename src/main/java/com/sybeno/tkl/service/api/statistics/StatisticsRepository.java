package com.sybeno.tkl.service.api.statistics;

import com.sybeno.tkl.service.api.statistics.data.AllStatistics;

public interface StatisticsRepository {

    /**
     * Returns everything at once; per-category lookup happens on AllStatistics.
     */
    AllStatistics getAllStatistics();
}
