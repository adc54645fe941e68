/*
 * Base launcher activity that adds tracking, deep-link and notification launch handling, a
 * fullscreen window and push-token retrieval to AbstractAndroidLauncherActivity. onCreate creates
 * the tracking service first, because every trackEvent call after it sends through that service. A
 * launch operation comes from a deep link when there is one, otherwise from the notification that
 * started the activity. Each resume requests the Firebase messaging token and stores it in the
 * shared token holder, and usage duration is created lazily on first request.
 */
package com.sybeno.tkl.androidcommon.connected

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.messaging.FirebaseMessaging
import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity
import com.sybeno.tkl.androidcommon.common.AppIndexingIntents
import com.sybeno.tkl.androidcommon.common.network.AndroidNetworkStateRegistry
import com.sybeno.tkl.androidcommon.connected.tracking.AndroidFirebaseAnalyticsTrackingService
import com.sybeno.tkl.androidcommon.notification.AndroidAlarmIntents
import com.sybeno.tkl.apps.common.launchoperation.AppDeepLinkingOperationParser
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.service.api.notification.Notification
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.service.tracking.GdxPreferencesAppUsageDuration
import com.sybeno.tkl.standard.library.time.SystemClock
import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperation
import com.sybeno.tkl.ui.launch.LaunchOperation

@Suppress("ProtectedInFinal")
abstract class ConnectedAndroidLauncherActivity : AbstractAndroidLauncherActivity() {

    /**
     * Prefixes each tracking label with a running count, so the event logged when the value is 3
     * reads "3.initialize window" and later events are numbered in order.
     */
    private var trackingLabelIndex: Int = 0
    /**
     * Stays null until appUsageDuration() first runs.
     */
    private var appUsageDuration: GdxPreferencesAppUsageDuration? = null

    companion object {
        /**
         * Built once per process and carries the OS release string, so every event from this
         * activity shares one screen reference.
         */
        private val SCREEN_VIEW_REFERENCE = ScreenName.LAUNCH_ACTIVITY.reference(Build.VERSION.RELEASE)
    }

    protected open fun createTrackingService(): AndroidFirebaseAnalyticsTrackingService {
        return AndroidFirebaseAnalyticsTrackingService(this)
    }

    override fun determineLaunchOperation(): LaunchOperation? {
        val intent = intent
        // An activity reopened from recents gets back its original intent, so the deep link is
        // ignored there so that it does not run a second time.
        val isLaunchFromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0
        val appDeepLinkingOperation = if (isLaunchFromHistory) {
            null
        } else {
            val action = intent.action
            val data = intent.dataString
            val appDeepLinkingOp = AppDeepLinkingOperationParser.parseLaunchOperation(data)
            // The data is parsed whatever the action is, but only an ACTION_VIEW intent with
            // parseable data counts as a deep link and gets tracked.
            if (action == Intent.ACTION_VIEW && appDeepLinkingOp != null) {
                val referrer = AppIndexingIntents.extractReferrer(intent)
                trackEvent("startedVia=deeplink; deeplink= $data, referrer=$referrer")
                appDeepLinkingOp
            } else {
                null
            }
        }

        // A deep link wins over a notification when both are present.
        return appDeepLinkingOperation ?: determineNotificationLaunchOperation()
    }

    private fun determineNotificationLaunchOperation(): LaunchOperation? {
        val alarmIntents = AndroidAlarmIntents
        return if (!alarmIntents.isStartedViaNotification(intent)) {
            null
        } else when (alarmIntents.getNotification(intent)) {
            Notification.ASK_FOR_RATING -> AskForRatingLaunchOperation()
            else                          -> null
        }
    }

    override fun trackStartedRegularOrViaNotification() {
        val startViaService = if (AndroidAlarmIntents.isStartedViaNotification(intent)) {
            // The "id" extra is used as a Notification ordinal, so a missing extra selects the
            // first constant.
            val id = intent.getIntExtra("id", 0)
            val notification = Notification.values()[id]
            "startedViaNotification = " + notification.name
        } else {
            "startedRegular"
        }
        trackEvent(startViaService)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before the trackEvent calls below, since they send through the service
        // created here.
        makeTrackingServiceAsEarlyAsPossibleToHaveStartupCrashesIncludedInCrashReports()

        trackEvent("initialize window")
        // Window features are only honored before any content is added to the window, which is why
        // this runs during onCreate.
        initializeWindow()

        trackEvent("hack init Facebook SDK")
        // Loads AsyncTask by name and turns a missing class into an IllegalStateException at
        // startup.
        preventClassNotFoundErrorDuringFacebookSdkInitialization()

        trackEvent("initialize AndroidNetworkStateRegistry")
        // Only constructs the receiver; its state stays NOT_CONNECTED until it receives a
        // broadcast.
        androidNetworkStateRegistry = AndroidNetworkStateRegistry()
    }

    private fun makeTrackingServiceAsEarlyAsPossibleToHaveStartupCrashesIncludedInCrashReports() {
        trackerTrackingService = createTrackingService()
        trackerTrackingService.trackScreenView(SCREEN_VIEW_REFERENCE)
    }

    private fun initializeWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
    }

    override fun sendActivateToFacebook() = AppEventsLogger.activateApp(application)

    override fun onResume() {
        super.onResume()
        logFbRegTokenToken()
    }
    private fun logFbRegTokenToken() {
        Log.e("TKLLNCH", "On resume")

            // The token arrives asynchronously and on every resume; a failed task is only logged
            // and leaves the holder unchanged.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                Log.e("TKLLNCH", "token  isSuccessful? " + task.isSuccessful)
                if (task.isSuccessful) {
                    val token = task.result
                    deviceNotificationTokenHolder.set(DeviceNotificationToken(token))
                    Log.e("TKLLNCH", "Token received")
                }
            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)


        // Only prints the result after the superclass has handled it.
        println("onRequestPermissionsResult($requestCode, ${permissions.toList()}, ${grantResults.toList()})")
    }

    override fun trackEvent(label: String) {
        trackerTrackingService.trackEvent(
                TrackingEvent.newBuilder()
                        .screenViewReference(SCREEN_VIEW_REFERENCE)
                        .action(Action.ACTIVITY_EVENT)
                        .label("${trackingLabelIndex++}.$label")
                        .build()
        )
    }

    private fun preventClassNotFoundErrorDuringFacebookSdkInitialization() {

        try {
            Class.forName("android.os.AsyncTask")
        } catch (e: ClassNotFoundException) {
            throw IllegalStateException("'android.os.AsyncTask' must be present on the version of Android we target.")
        }

    }

    protected fun appUsageDuration(): AppUsageDuration {
        // Created and initialized with this activity on the first call only, then the same
        // instance is returned.
        if (appUsageDuration == null) {
            appUsageDuration = GdxPreferencesAppUsageDuration(SystemClock())
                    .also { it.initWithApplication(this) }
        }

        // Cannot be null here because the branch above assigns it whenever it was missing.
        return appUsageDuration!!
    }


}
