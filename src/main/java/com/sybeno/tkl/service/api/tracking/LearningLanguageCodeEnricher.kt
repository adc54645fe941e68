/*
 * Adds the current learning language code to every tracking event under "learningLanguageCode",
 * reading the repository on each call so the value follows language changes.
 */
package com.sybeno.tkl.service.api.tracking

import com.sybeno.tkl.service.api.language.LearningLanguageRepository

class LearningLanguageCodeEnricher(
    private val learningLanguageRepository: LearningLanguageRepository
) : EventEnricher {
    override fun enrich(
        trackingEvent: TrackingEvent,
        dataConsumer: (key: String, value: Any?) -> Unit
    ) {
        val learningLanguageCode = learningLanguageRepository.getCode()
        dataConsumer("learningLanguageCode", learningLanguageCode)
    }
}
