// Stand-in for gdx-pay: the free trial of a subscription, as a number of units.
package com.badlogic.gdx.pay

class FreeTrialPeriod(val numberOfUnits: Int, val unit: PeriodUnit) {
    enum class PeriodUnit {
        DAY,
        WEEK,
        MONTH,
        YEAR
    }
}
