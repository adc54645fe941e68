// Stand-in for Firebase Analytics: takes the events and parameters and sends nothing off the machine.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

@Suppress("UNUSED_PARAMETER")
class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
    }

    fun setUserId(id: String?) {
    }

    fun setDefaultEventParameters(parameters: Bundle?) {
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
