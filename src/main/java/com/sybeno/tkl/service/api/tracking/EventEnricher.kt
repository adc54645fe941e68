/*
 * Contract for adding key-value data to a tracking event through a callback.
 */
package com.sybeno.tkl.service.api.tracking

interface EventEnricher {
    fun enrich(trackingEvent: TrackingEvent, dataConsumer: (key: String, value: Any?) -> Unit)
}
