/*
 * Units in which a free trial length is counted.
 */
package com.sybeno.tkl.service.api.iap

enum class PeriodUnit {
    DAY, WEEK, MONTH, YEAR
}
