/*
 * Looks up the statistics of one category by its name.
 */
package com.sybeno.tkl.service.api.statistics.data;

public interface AllStatistics {

    CategoryStatistics get(String categoryName);
}
