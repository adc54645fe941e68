/*
 * Fills in the platform hooks of NotificationSchedulerBase. A Calendar becomes epoch milliseconds,
 * and a notification becomes a broadcast PendingIntent aimed at AndroidAlarmReceiver that carries
 * the title and text. These two objects are handed to AlarmManager as an RTC_WAKEUP alarm. The
 * Any-typed hooks rely on each other's return types, so the date and notification objects must
 * come from this same class.
 */
package com.sybeno.tkl.androidcommon.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import com.badlogic.gdx.backends.android.AndroidApplication
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.notification.Notification
import com.sybeno.tkl.service.api.notification.NotificationGrantedHolder
import com.sybeno.tkl.service.api.notification.NotificationSchedulerBase
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.standard.library.UpdatableHolder
import java.util.Calendar
import javax.inject.Provider

/**
 * Schedules the local notifications with the AlarmManager. Each notification has one alarm,
 * identified by its ordinal, so scheduling it again replaces the earlier one.
 */
class AndroidAlarmScheduler(
        private val application: AndroidApplication,
        nativeLanguageRepository: NativeLanguageRepository,
        askedForRatingNotificationSent: UpdatableHolder<Boolean>,
        appUsageDuration: AppUsageDuration,
        languageLocalizer: LanguageLocalizer,
        private val applicationName: Provider<String>,
        notificationGrantedHolder: NotificationGrantedHolder,
        changeLearningLanguageListenerRegistry: ChangeLearningLanguageListenerRegistry,
        changeNativeLanguageListenerRegistry: ChangeNativeLanguageListenerRegistry
) : NotificationSchedulerBase(application, nativeLanguageRepository, askedForRatingNotificationSent, appUsageDuration,
        languageLocalizer, notificationGrantedHolder, changeLearningLanguageListenerRegistry, changeNativeLanguageListenerRegistry) {

    /**
     * A getter, so the service is fetched from the application on each use.
     */
    private val alarmManager: AlarmManager
        get() = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun cancelAll() {
        for (notification in Notification.values()) {
            // The null title and text do not matter here: PendingIntent matching ignores extras,
            // so each call finds the alarm of that notification by its ordinal.
            alarmManager.cancel(alarmPendingIntent(notification, null, null))
        }
    }

    /**
     * The casts hold only for what toPlatformSpecificDate and
     * createPlatformSpecificNotificationObject return, a Long and a PendingIntent; any other value
     * throws ClassCastException.
     */
    override fun scheduleNotification(platformNotification: Any, date: Any) {
        // RTC_WAKEUP reads the time as wall-clock epoch milliseconds and wakes the device if it is
        // asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, date as Long, platformNotification as PendingIntent)
    }

    /**
     * The alarm time in milliseconds since the epoch.
     */
    override fun toPlatformSpecificDate(date: Calendar): Any = date.timeInMillis

    /**
     * The title and text are taken now, in the languages chosen now; a change of language
     * schedules the notifications anew.
     */
    override fun createPlatformSpecificNotificationObject(notification: Notification, date: Any): Any =
            alarmPendingIntent(notification, applicationName.get(), getText(notification))

    /**
     * The request code and the intent's extra are both the ordinal, which ties cancelAll,
     * rescheduling and the receiver to one notification; e.g. the third enum constant uses request
     * code 2.
     */
    private fun alarmPendingIntent(notification: Notification, title: String?, text: String?): PendingIntent =
            PendingIntent.getBroadcast(application, notification.ordinal,
                    AndroidAlarmIntents.createAlarmIntent(application, notification, title, text), TklNotificationFlags.INSTANCE.flags)
}
