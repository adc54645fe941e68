/*
 * Mirrors the learning language into the tracking service as the default parameter
 * "learningLanguageCode". It sets the parameter once at construction and again on each
 * learningLanguageChanged callback.
 */
package com.sybeno.tkl.service.language

import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListener
import com.sybeno.tkl.service.api.tracking.TrackingService

class LearningLanguageToTrackingServiceDefaultParameterForwarder(
    private val trackingService: TrackingService,
    initialLanguage: Language
) : ChangeLearningLanguageListener {

    /**
     * Set at construction so tracked events carry a language code before the first change arrives.
     */
    init {
        setDefaultLearningLanguageParameter(initialLanguage)
    }

    private fun setDefaultLearningLanguageParameter(language: Language) {
        trackingService.setDefaultParameters(
            mapOf("learningLanguageCode" to language.code)
        )
    }

    override fun learningLanguageChanged(language: Language) {
        setDefaultLearningLanguageParameter(language)
    }
}
