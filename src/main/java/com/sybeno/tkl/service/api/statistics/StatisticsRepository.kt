/*
 * Gives read-only access to all statistics as one AllStatistics value.
 */
package com.sybeno.tkl.service.api.statistics

import com.sybeno.tkl.service.api.statistics.data.AllStatistics

interface StatisticsRepository {

    val allStatistics: AllStatistics
}
