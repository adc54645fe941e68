/*
 * Converts the gdx-pay free-trial period into the app's own FreeTrialPeriod type, keeping the unit
 * count and mapping the unit through a fixed table; a null period yields null.
 */
package com.sybeno.tkl.apps.free.payment

import com.badlogic.gdx.pay.FreeTrialPeriod
import com.sybeno.tkl.service.api.iap.PeriodUnit

private val periodMapping = mapOf(
    FreeTrialPeriod.PeriodUnit.DAY to PeriodUnit.DAY,
    FreeTrialPeriod.PeriodUnit.WEEK to PeriodUnit.WEEK,
    FreeTrialPeriod.PeriodUnit.MONTH to PeriodUnit.MONTH,
    FreeTrialPeriod.PeriodUnit.YEAR to PeriodUnit.YEAR,
)

fun convertFreeTrialPeriod(period: FreeTrialPeriod?): com.sybeno.tkl.service.api.iap.FreeTrialPeriod? =
    period?.let {
        com.sybeno.tkl.service.api.iap.FreeTrialPeriod(
            it.numberOfUnits,
            convertToPeriod(it.unit)
        )
    }

/**
 * A unit missing from the table throws instead of returning null.
 */
private fun convertToPeriod(unit: FreeTrialPeriod.PeriodUnit): PeriodUnit = periodMapping[unit]
    ?: throw IllegalArgumentException("No such unit: $unit")
