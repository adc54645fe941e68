package com.sybeno.tkl.androidcommon.connected.tracking

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.sybeno.tkl.service.api.tracking.FirebaseValue.formatFirebaseValue
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService

/**
 * Sends the tracking events and screen views to Firebase Analytics. Each event is logged under its
 * action name, with its label as parameter "label".
 */
class AndroidFirebaseAnalyticsTrackingService(context: Context) : TrackingService {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun trackEvent(event: TrackingEvent) {
        val parameters = Bundle()
        event.label?.let { parameters.putString("label", formatFirebaseValue(it)) }
        firebaseAnalytics.logEvent(event.action.actionName, parameters)
    }

    override fun trackScreenView(screenViewReference: ScreenViewReference) {
        val parameters = Bundle()
        parameters.putString("screen_name", formatFirebaseValue(screenViewReference.path))
        firebaseAnalytics.logEvent("screen_view", parameters)
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    /**
     * The values are added to every event logged from now on, next to the ones set before.
     */
    override fun setDefaultParameters(defaultValues: Map<*, *>) {
        val parameters = Bundle()
        defaultValues.forEach { (name, value) -> parameters.putString(name.toString(), value?.let { formatFirebaseValue(it.toString()) }) }
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }

    /**
     * A default parameter set to null is no longer added to events.
     */
    override fun removeEventParameter(name: String) {
        val parameters = Bundle()
        parameters.putString(name, null)
        firebaseAnalytics.setDefaultEventParameters(parameters)
    }
}
