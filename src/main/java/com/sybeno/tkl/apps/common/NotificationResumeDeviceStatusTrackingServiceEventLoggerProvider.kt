/*
 * Constructs the notification-resume event logger from three Provided values, the tracking
 * service, the application and the notification permission manager, each resolved through req when
 * invoke runs.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.notification.NotificationResumeDeviceStatusTrackingServiceEventLogger
import org.ooverkommelig.req

internal class NotificationResumeDeviceStatusTrackingServiceEventLoggerProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> NotificationResumeDeviceStatusTrackingServiceEventLogger {
    override fun invoke() =
            NotificationResumeDeviceStatusTrackingServiceEventLogger(req(provided.trackingService()),
                    req(provided.application()),
                    req(provided.notificationPermissionManager()))
}
