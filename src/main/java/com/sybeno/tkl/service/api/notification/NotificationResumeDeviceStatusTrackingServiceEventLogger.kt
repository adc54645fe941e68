package com.sybeno.tkl.service.api.notification

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService

/**
 * The name `NotificationResumeDeviceStatusTrackingServiceEventLogger` supposes two detailedActivities:
 *
 *  1. Tracking whether the device notifications are activated/deactivated.
 *
 *  2. Tracking the app lifecycle events.
 *
 * Extract these two detailedActivities in two separated classes if the requirements change.
 */
class NotificationResumeDeviceStatusTrackingServiceEventLogger(
        val trackingService: TrackingService,
        application: Application,
        val notificationGrantedHolder: NotificationGrantedHolder
) : LifecycleListener {

    /**
     * Registering here makes resume() run again on every return to the foreground.
     */
    init {
        application.addLifecycleListener(this)
        trackLaunchNotificationStatus()
    }

    private fun trackLaunchNotificationStatus() {
        // The event is sent 5 seconds after launch and 5 seconds after each resume.
        Timer.schedule(object : Timer.Task() {
            override fun run() {
                // The permission state is read when the task runs, not when it is scheduled.
                val action = if (notificationGrantedHolder.arePermissionsGranted()) {
                    Action.LAUNCH_NOTIFICATIONS_ENABLED
                } else {
                    Action.LAUNCH_NOTIFICATIONS_DISABLED
                }

                trackingService.trackEvent(TrackingEvent.newBuilder().action(action).build())
            }
        }, 5.0f)
    }

    override fun dispose() {
        // No-op
    }

    override fun pause() {
        // No-op
    }

    override fun resume() {
        trackLaunchNotificationStatus()
    }

}
