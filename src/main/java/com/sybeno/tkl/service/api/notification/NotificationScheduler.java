package com.sybeno.tkl.service.api.notification;

/**
 * Schedules the local reminder and rating notifications.
 */
public interface NotificationScheduler
{
    void scheduleNotifications();
}
