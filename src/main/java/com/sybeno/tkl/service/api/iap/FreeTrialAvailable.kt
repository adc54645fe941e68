package com.sybeno.tkl.service.api.iap

/**
 * Reports whether a free trial is available.
 */
interface FreeTrialAvailable {
    /**
     * True when a free trial can be offered.
     */
    fun freeTrialAvailable(): Boolean
}
