/*
 * Adds the stored portal activation code to tracking event data under "activationCode", and adds
 * nothing when no code is stored.
 */
package com.sybeno.tkl.service.api.tracking

import com.sybeno.tkl.service.api.PreferencesRepository

class ActivationCodeEnricher(private val preferencesRepository: PreferencesRepository) : EventEnricher {
    override fun enrich(trackingEvent: TrackingEvent, dataConsumer: (key: String, value: Any?) -> Unit) {
        (preferencesRepository.portalActivationCode)?.let{
            dataConsumer.invoke("activationCode", it)
        }
    }
}
