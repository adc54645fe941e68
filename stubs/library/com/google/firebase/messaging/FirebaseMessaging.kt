// Stand-in for Firebase Cloud Messaging: there is no messaging service here, so the device's token is
// one of the stand-in's own making (random, one a run), which no service knows.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = UUID.randomUUID().toString()

    val token: Task<String>
        get() = Task(deviceToken, null)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
