// Stand-in for Firebase Cloud Messaging: there is no messaging service here, so no device token is given.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseMessaging private constructor() {
    /**
     * Fails: without the service there is no token.
     */
    val token: Task<String>
        get() = Task(null, IOException("No messaging service: no device token"))

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
