package com.sybeno.tkl.androidcommon.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.backends.android.AndroidApplication
import com.sybeno.tkl.service.api.notification.NotificationGrantedHolder
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager

/**
 * Notifications need the POST_NOTIFICATIONS permission from Android 13 (API 33); before that they
 * are allowed unless the user turned them off in the settings. The listeners hear of a change when
 * the app resumes, which is also when the permission dialog has been answered.
 */
class AndroidNotificationPermissionManager(private val application: AndroidApplication) : NotificationPermissionManager {

    override val listeners: MutableCollection<NotificationGrantedHolder.GrantedListener> = mutableListOf()

    private var lastKnownGranted = arePermissionsGranted()

    init {
        application.addLifecycleListener(object : LifecycleListener {
            override fun pause() {}

            override fun resume() {
                val granted = arePermissionsGranted()
                if (granted != lastKnownGranted) {
                    lastKnownGranted = granted
                    listeners.toList().forEach { it.grantMightHaveChanged(granted) }
                }
            }

            override fun dispose() {}
        })
    }

    override fun arePermissionsGranted(): Boolean = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            application.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
            (application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        else -> true
    }

    /**
     * Only Android 13 and later ask the user; before that there is nothing to request.
     */
    override fun canRequestPermissions(): Boolean =
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !arePermissionsGranted()

    override fun requestPermissions() {
        if (canRequestPermissions()) {
            application.runOnUiThread {
                application.requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 1
    }
}
