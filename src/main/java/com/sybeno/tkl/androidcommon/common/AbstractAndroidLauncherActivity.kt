/*
 * Hosts the libGDX application inside an Android activity and keeps it tied to the activity
 * lifecycle. On resume it registers the network-state receiver. It then builds the game view
 * through bootstrapGdxApplication when Gdx.app is unset or belongs to another instance of this
 * activity. Finally it reads push-message extras from the current intent. On pause it unregisters
 * the receiver. Subclasses supply the startup object graph, the tracking calls and the launch
 * operation, which the activity writes into a shared holder when a new intent or a deep-link push
 * arrives.
 */
package com.sybeno.tkl.androidcommon.common

import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import com.badlogic.gdx.Gdx
import com.badlogic.gdx.backends.android.AndroidApplication
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration
import com.badlogic.gdx.utils.Array
import com.sybeno.tkl.androidcommon.common.network.AndroidNetworkStateRegistry
import com.sybeno.tkl.apps.common.launchoperation.AppDeepLinkingOperationParser
import com.sybeno.tkl.service.LaunchPreferencesRepository
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.application.TeachKidsLanguageStarter
import com.sybeno.tkl.ui.di.StartupObjectGraph
import com.sybeno.tkl.ui.launch.LaunchOperation

abstract class AbstractAndroidLauncherActivity : AndroidApplication() {

    /**
     * Must be assigned before the first onResume, which registers it as a connectivity receiver;
     * being lateinit, reading it earlier throws.
     */
    internal lateinit var androidNetworkStateRegistry: AndroidNetworkStateRegistry

    /**
     * Created in bootstrapGdxApplication and disposed both there, before a rebuild, and in
     * onDestroy; null until the first bootstrap.
     */
    private var starter: TeachKidsLanguageStarter? = null
    /**
     * Keeps onPause from unregistering a receiver that was never registered, since
     * unregisterReceiver throws for an unknown receiver.
     */
    private var isRegistered: Boolean = false
    /**
     * Set only through setLaunchOperationHolder; while it is null, new intents and deep-link
     * pushes update nothing.
     */
    private var launchOperationHolder: UpdatableHolder<LaunchOperation?>? = null

    protected val launchPreferencesRepository = LaunchPreferencesRepository()

    protected val deviceNotificationTokenHolder: UpdatableHolder<DeviceNotificationToken?> = SingletonUpdatableHolder<DeviceNotificationToken?>(null)

    protected lateinit var trackerTrackingService: TrackingService

    protected abstract fun sendActivateToFacebook()

    protected abstract fun trackStartedRegularOrViaNotification()

    protected abstract fun trackEvent(event: String)

    protected abstract fun createStartupObjectGraph(layout: RelativeLayout, launchOperation: LaunchOperation?): StartupObjectGraph

    protected abstract fun determineLaunchOperation(): LaunchOperation?

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent replaces the stored intent so that the following onResume reads this intent's
        // extras rather than those of the intent that first started the activity.
        setIntent(intent)
        launchOperationHolder?.set(determineLaunchOperation())
    }

    override fun onDestroy() {
        preventAndroidInputFromBeingCalledAfterThisAppHasBeenDestroyed()

        starter?.dispose()

        super.onDestroy()
    }

    override fun onResume() {
        sendActivateToFacebook()
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        applicationContext.registerReceiver(androidNetworkStateRegistry, intentFilter)
        isRegistered = true

        trackEvent("onResume()")

        // True on the first resume in a process, when Gdx.app is null, and when this new activity
        // instance replaces an older one that still owns Gdx.app; later resumes of the same
        // instance keep the existing view.
        if (hasExistingAppWithDifferentLaunchingActivityInstance() || Gdx.app == null) {
            bootstrapGdxApplication()
        }

        // Push extras are only read while the holder has no pending launch operation, so a pending
        // operation is not replaced by a deep link from a push.
        if (isNormalOrPushMessageLaunch()) {
            intent?.extras?.let { handlePushNotificationCommand(it) }
        }

        // The base onResume runs last, after bootstrapGdxApplication has set up the graphics that
        // it resumes.
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (isRegistered) {
            isRegistered = false
            applicationContext.unregisterReceiver(androidNetworkStateRegistry)
        }
        trackEvent("onPause()")
    }

    /**
     * The old app is torn down first, then the startup graph is built from the current launch
     * operation, and then libGDX's initializeForView creates the game view that is wrapped in a
     * RelativeLayout and set as content.
     */
    private fun bootstrapGdxApplication() {
        killExistingAppIfNeeded()

        trackStartedRegularOrViaNotification()

        val applicationLayout = RelativeLayout(this)

        val configuration = AndroidApplicationConfiguration()
        configuration.useImmersiveMode = true

        trackEvent("initialize gameView")

        starter = TeachKidsLanguageStarter(createStartupObjectGraph(applicationLayout, determineLaunchOperation()))
        val gameView = initializeForView(starter, configuration)

        trackEvent("addView(gameView)")
        applicationLayout.addView(gameView)
        trackEvent("setContentView(applicationLayout)")
        setContentView(applicationLayout)
    }

    private fun killExistingAppIfNeeded() {
        // Disposes the other instance's listeners before this instance's starter is dropped; on a
        // fresh instance starter is already null.
        disposeGdxAppLifecycleListeners()
        starter?.dispose()
        starter = null
    }

    private fun disposeGdxAppLifecycleListeners() {
        if (hasExistingAppWithDifferentLaunchingActivityInstance()) {
            // The cast assumes Gdx.app is an instance of this class; any other Application type
            // throws ClassCastException here.
            val lifecycleListeners = (Gdx.app as AbstractAndroidLauncherActivity).lifecycleListeners
            // Iterates a copy so that listeners removing themselves from lifecycleListeners during
            // dispose do not change the array being walked.
            val listenersCopy = Array(lifecycleListeners)
            for (listener in listenersCopy) {
                try {
                    listener.dispose()
                } catch (e: RuntimeException) {
                    // A failing listener is logged and skipped, so the remaining listeners are
                    // still disposed.
                    Log.i("LAUNCHER", "unexpected exception in listener.dispose()", e)
                }
            }
        }
    }

    private fun preventAndroidInputFromBeingCalledAfterThisAppHasBeenDestroyed() {
        graphics.view.setOnKeyListener(null)
        graphics.view.setOnTouchListener(null)
    }

    private fun hasExistingAppWithDifferentLaunchingActivityInstance(): Boolean {
        val app = Gdx.app ?: return false
        // False when no app exists; true only when Gdx.app is some object other than this
        // activity.
        return app != this
    }

    private fun isNormalOrPushMessageLaunch(): Boolean {
        // True both when no holder has been set and when the holder holds null.
        return launchOperationHolder?.get() == null
    }

    private fun handlePushNotificationCommand(extras: Bundle) {
        if (extras.containsKey("google.sent_time")) {
            // Example: if the stored time is 1000 and the message carries 1500, the message is
            // handled and 1500 is stored; a redelivery carrying 1500 fails the strict greater-than
            // check and is skipped.
            val sentTimeInMillis = extras.getLong("google.sent_time")
            // Process each push message only once
            if (sentTimeInMillis > launchPreferencesRepository.sentTimeOfLastProcessedPushMessageInMillis) {
                launchPreferencesRepository.sentTimeOfLastProcessedPushMessageInMillis = sentTimeInMillis
                // On the first resume the startup graph has not yet put the preferences behind the
                // launch repository, so the time above is dropped; the intent forgets the message.
                intent.removeExtra("google.sent_time")

                extras.getString("tkl_url_to_open")?.apply {
                    // The URL is trimmed of surrounding whitespace before Gdx.net opens it.
                    Gdx.net.openURI(trim())
                }
                extras.getString("tkl_deeplink_to_launch")?.let { deepLinkUrl ->
                    println("TKLLNCH TKL_DEEPLINK_URL_TO_EXECUTE: $deepLinkUrl")
                    // An unparseable deep link yields null and changes nothing; a parsed one
                    // replaces the holder's current operation.
                    val launchOperation = AppDeepLinkingOperationParser.parseLaunchOperation(deepLinkUrl)
                    launchOperation?.let {
                        println("Launch operation holder: " + launchOperationHolder)
                        launchOperationHolder?.set(it)
                    }
                }
            }
        }
    }

    protected fun setLaunchOperationHolder(launchOperationHolder: UpdatableHolder<LaunchOperation?>?) {
        this.launchOperationHolder = launchOperationHolder
    }
}
