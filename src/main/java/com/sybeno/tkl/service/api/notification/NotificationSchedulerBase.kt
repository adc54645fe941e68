/*
 * Schedules the reminder and rate-request notifications, and leaves dates, notification objects
 * and delivery to a platform subclass. After initialize, these events trigger a full rebuild from
 * now: a permission grant, and a learning or native language change while permission is held. The
 * rating request is first scheduled only while the stored flag is false, and its date is kept only
 * in memory.
 */
package com.sybeno.tkl.service.api.notification

import com.badlogic.gdx.Application
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageListenerRegistry
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.standard.library.UpdatableHolder
import java.util.Calendar

abstract class NotificationSchedulerBase(
        private val application: Application,
        private val nativeLanguageRepository: NativeLanguageRepository,
        private val askedForRatingNotificationSent: UpdatableHolder<Boolean>,
        private val appUsageDuration: AppUsageDuration,
        private val languageLocalizer: LanguageLocalizer,
        private val notificationGrantedHolder: NotificationGrantedHolder,
        private val changeLearningLanguageListenerRegistry: ChangeLearningLanguageListenerRegistry,
        private val changeNativeLanguageListenerRegistry: ChangeNativeLanguageListenerRegistry
) : NotificationScheduler {

    /**
     * Nothing is scheduled until this runs. The default addGrantedListener calls back right away,
     * so permission that is already granted causes scheduling here.
     */
    fun initialize() {
        notificationGrantedHolder.addGrantedListener(object : NotificationGrantedHolder.GrantedListener {
            override fun grantMightHaveChanged(granted: Boolean) {
                if (granted) { scheduleNotifications() }
            }
        })

        changeLearningLanguageListenerRegistry.addListener {
            if (notificationGrantedHolder.arePermissionsGranted()) {
                scheduleNotifications()
            }
        }

        changeNativeLanguageListenerRegistry.addListener {
            if (notificationGrantedHolder.arePermissionsGranted()) {
                scheduleNotifications()
            }
        }
    }

    private fun markAskForRatingNotificationAsSent() {
        askedForRatingNotificationSent.set(true)
    }

    override fun scheduleNotifications() {
        rescheduleNotifications()
    }

    /**
     * cancelAll must come first, or the re-added notifications would be removed too. The restore
     * step runs before the check. On the first run the date is still null, so only the check adds
     * the request. On later runs the flag blocks the check, so only the restore adds it.
     */
    private fun rescheduleNotifications() {
        cancelAll()
        rescheduleAskForRatingNotificationIfPending()
        scheduleAskForRatingNotificationIfNeeded()
        scheduleNotification(Notification.SHORT_TERM_REMINDER)
        scheduleNotification(Notification.MEDIUM_TERM_REMINDER)
        scheduleNotification(Notification.LONG_TERM_REMINDER)
    }

    private fun scheduleAskForRatingNotificationIfNeeded() {
        if (shouldScheduleAskForRatingNotification()) {
            val notification = Notification.ASK_FOR_RATING
            val fireDate = getFireDate(notification)
            scheduleNotificationAt(notification, fireDate)
            askForRatingFireDate = fireDate
            // The flag is set when the notification is scheduled, not when it is shown. A later
            // rescheduling in this process adds it back with its original date while still pending.
            markAskForRatingNotificationAsSent()
        }
    }

    /**
     * Stays null until this instance schedules the rating request, and is never cleared. A new
     * instance restores nothing, while the stored flag still blocks a fresh schedule.
     */
    private var askForRatingFireDate: Calendar? = null

    private fun rescheduleAskForRatingNotificationIfPending() {
        val fireDate = askForRatingFireDate ?: return
        // The date must be strictly later than now: a 21:00 request rebuilt at 21:05 the same day
        // is dropped.
        if (fireDate.after(Calendar.getInstance())) {
            scheduleNotificationAt(Notification.ASK_FOR_RATING, fireDate)
        }
    }

    /**
     * Each rebuild computes a fresh date from now. A rebuild three days after the first still puts
     * SHORT_TERM_REMINDER two days ahead.
     */
    private fun scheduleNotification(notification: Notification) {
        scheduleNotificationAt(notification, getFireDate(notification))
    }

    private fun scheduleNotificationAt(notification: Notification, fireDate: Calendar) {
        val date = toPlatformSpecificDate(fireDate)
        val platformSpecificNotificationObject = createPlatformSpecificNotificationObject(notification, date)
        scheduleNotification(platformSpecificNotificationObject, date)
    }

    /**
     * Needs both a false flag and more than 45 minutes of use, so exactly 45 does not qualify.
     */
    private fun shouldScheduleAskForRatingNotification(): Boolean {
        val askForRatingNotificationAlreadySent = askedForRatingNotificationSent.get()
        val usageDurationInMinutes = appUsageDuration.durationInMinutes
        return askForRatingNotificationAlreadySent == false && usageDurationInMinutes > 45L
    }

    protected abstract fun cancelAll()
    protected abstract fun scheduleNotification(platformNotification: Any, date: Any)
    protected abstract fun toPlatformSpecificDate(date: Calendar): Any
    protected abstract fun createPlatformSpecificNotificationObject(notification: Notification, date: Any): Any

    /**
     * Looks up the key in the native-language bundle and formats it with the learning language
     * twice: plain first, then capitalized.
     */
    protected fun getText(notification: Notification): String {
        return nativeLanguageRepository.getBundle().format(
                notification.textBundleKey,
                languageLocalizer.learningLanguage(),
                languageLocalizer.capitalizedLearningLanguage()
        )
    }

    companion object

}
