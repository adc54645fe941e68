package com.sybeno.tkl.service.api.tracking

/**
 * A fixed label of a tracking event.
 */
interface TrackingLabel {
    fun getName(): String
}
