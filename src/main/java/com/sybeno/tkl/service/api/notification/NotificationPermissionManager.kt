package com.sybeno.tkl.service.api.notification

interface NotificationPermissionManager : NotificationGrantedHolder {

    /**
     * Indicates whether it not already has or if permissions have not been denied
     */
    fun canRequestPermissions(): Boolean

    fun requestPermissions()

    /**
     * Empty by default, so an implementation may ignore the refusal.
     */
    fun doesNotWantNotifications() {}

}
