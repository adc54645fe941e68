/*
 * Reads the referrer-name extra from an intent, giving null when it is absent.
 */
package com.sybeno.tkl.androidcommon.common

import android.content.Intent

object AppIndexingIntents {
    fun extractReferrer(intent: Intent): String? {
        return intent.getStringExtra("android.intent.extra.REFERRER_NAME")
    }
}
