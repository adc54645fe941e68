/*
 * Keeps permission listeners and calls each newly added listener at once with the current grant
 * state, so it starts in sync.
 */
package com.sybeno.tkl.service.api.notification

interface NotificationGrantedHolder {

    val listeners: MutableCollection<GrantedListener>

    fun arePermissionsGranted(): Boolean

    fun addGrantedListener(listener: GrantedListener) {
        listeners.add(listener)
        listener.grantMightHaveChanged(arePermissionsGranted())
    }

    interface GrantedListener {
        fun grantMightHaveChanged(granted: Boolean)
    }

}
