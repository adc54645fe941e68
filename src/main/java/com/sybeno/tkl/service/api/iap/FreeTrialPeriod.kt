/*
 * Converts a free trial length into days, counting a month as 30 days and a year as 365.
 */
package com.sybeno.tkl.service.api.iap

data class FreeTrialPeriod(private val period: Int, private val unit: PeriodUnit) {
    val days: Int get() = when (unit) {
        PeriodUnit.DAY -> period
        PeriodUnit.WEEK -> period * 7
        PeriodUnit.MONTH -> period * 30
        PeriodUnit.YEAR -> period * 365
    }
}
