/*
 * Tracks how many whole minutes the application has been used, persisting the total in libGDX
 * Preferences. initWithApplication must run first: it opens the preference group, loads the stored
 * total and registers a lifecycle listener, and until then getDurationInMinutes returns -1. On
 * pause, the minutes elapsed since measureStartTimeInMs are added to the total and flushed. On
 * resume, the total is reloaded and timing restarts. Between those events the total is computed
 * live, without writing.
 */
package com.sybeno.tkl.service.tracking

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.standard.library.time.Clock
import java.util.concurrent.TimeUnit

// Usage is only measured while the application runs: the total is stored on pause and read back on resume.
class GdxPreferencesAppUsageDuration(private val clock: Clock): AppUsageDuration {
    /**
     * Set at construction and not reset by initWithApplication, so time before init is counted.
     */
    private var measureStartTimeInMs = clock.currentTimeInMillis()
    private var appUsageDurationMinutesOnAppLaunchOrResume: Long = 0
    /**
     * Milliseconds under a minute left after the last save; resume backdates the measurement start
     * by this amount.
     */
    private var unsavedUsageRemainderInMs: Long = 0

    private var preferences: Preferences? = null

    private fun calculateTotalUsageDurationInMinutes(): Long {
        val nowInMsSinceGameStart = clock.currentTimeInMillis() - measureStartTimeInMs
        // toMinutes truncates, so 119 999 ms of running adds only 1 minute.
        return appUsageDurationMinutesOnAppLaunchOrResume + TimeUnit.MILLISECONDS.toMinutes(nowInMsSinceGameStart)
    }

    private fun listenToPauseAndResumeToManageDuration(application: Application) {
        application.addLifecycleListener(object : LifecycleListener{
            override fun resume() {
                updateAppUsageFromPreferences()
                // time spent paused does not count as usage
                measureStartTimeInMs = clock.currentTimeInMillis() - unsavedUsageRemainderInMs
            }

            override fun pause() {
                updatePreferenceWithAppUsage()
            }

            override fun dispose() = Unit
        })
    }

    private fun updateAppUsageFromPreferences() {
        // Throws if preferences is still null; a missing key reads as 0.
        appUsageDurationMinutesOnAppLaunchOrResume =
            preferences!!.getLong(KEY_APP_USAGE_SINCE_INSTALLATION_IN_MINUTES, 0)
    }

    private fun updatePreferenceWithAppUsage() {
        val nowInMs = clock.currentTimeInMillis()
        val elapsedInMs = nowInMs - measureStartTimeInMs
        val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(elapsedInMs)
        val durationInMinutes = appUsageDurationMinutesOnAppLaunchOrResume + elapsedMinutes
        preferences!!.putLong(KEY_APP_USAGE_SINCE_INSTALLATION_IN_MINUTES, durationInMinutes)
        preferences!!.flush()
        // The saved total becomes the new base, so the live calculation matches what was stored.
        appUsageDurationMinutesOnAppLaunchOrResume = durationInMinutes
        // Restart measuring after saving so stored minutes are not counted twice; a sub-minute
        // remainder (90 s stores 1 minute) is carried into the next measurement.
        unsavedUsageRemainderInMs = elapsedInMs - TimeUnit.MINUTES.toMillis(elapsedMinutes)
        measureStartTimeInMs = nowInMs - unsavedUsageRemainderInMs
    }

    override fun getDurationInMinutes(): Long =
        if (preferences == null) DURATION_NOT_INITIALIZED
        else calculateTotalUsageDurationInMinutes()

    fun initWithApplication(application: Application) {
        preferences = application.getPreferences(KEY_PREFERENCES_GROUP)
        updateAppUsageFromPreferences()
        listenToPauseAndResumeToManageDuration(application)
    }

    companion object {
        private const val KEY_APP_USAGE_SINCE_INSTALLATION_IN_MINUTES = "appUsageSinceInstallation"
        private const val KEY_PREFERENCES_GROUP = "app-usage-duration"
        private const val DURATION_NOT_INITIALIZED = -1L
    }
}
