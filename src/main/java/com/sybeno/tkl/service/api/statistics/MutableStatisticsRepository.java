/*
 * Write side of the statistics: it records one term test result per call.
 */
package com.sybeno.tkl.service.api.statistics;

public interface MutableStatisticsRepository {

    void addTermTestResult(TermTestResult termTestResult);
}
