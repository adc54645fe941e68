/*
 * Computes the Calendar moment at which a notification fires: the current time is moved by the
 * notification's day offset, and its hour and minute are replaced. A same-day notification moves
 * to the next day once its hour has arrived.
 */
package com.sybeno.tkl.service.api.notification

import java.util.Calendar

private fun getDateFromNowWithTime(daysFromNow: Int, hourOfDay: Int, minuteOfHour: Int): Calendar {
    val calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, daysFromNow)
    calendar[Calendar.HOUR_OF_DAY] = hourOfDay
    // Seconds and milliseconds keep the values they had at the moment of the call.
    calendar[Calendar.MINUTE] = minuteOfHour
    return calendar
}

fun getFireDate(notification: Notification): Calendar =
    getDateFromNowWithTime(
        daysFromNow = getNumbersOfDaysInTheFutureThatTheNotificationShouldAppearOn(notification),
        hourOfDay = notification.hourOfDay,
        minuteOfHour = notification.minuteOfHour
    )

/**
 * A notification meant for today whose hour has already been reached is moved to tomorrow.
 */
private fun getNumbersOfDaysInTheFutureThatTheNotificationShouldAppearOn(notification: Notification): Int =
    if (isScheduledForToday(notification) && shouldBeScheduledBeforeCurrentTime(notification)) {
        1
    } else {
        notification.daysFromNow
    }

private fun isScheduledForToday(notification: Notification): Boolean =
    notification.daysFromNow == 0

private fun shouldBeScheduledBeforeCurrentTime(notification: Notification): Boolean {
    val now = Calendar.getInstance()
    // Only hours are compared: for ASK_FOR_RATING at 21:00, a call at 21:30 gives true, while
    // 20:59 keeps today.
    return now[Calendar.HOUR_OF_DAY] >= notification.hourOfDay
}
