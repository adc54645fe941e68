/*
 * Launcher activity that registers a default notification channel in onCreate and builds its
 * startup object graph from services the activity already holds. The launch operation is wrapped
 * in an updatable holder and passed to the base class before the graph is assembled, so the base
 * class and the graph share that same holder instance.
 */
package com.sybeno.tkl.androidcommon.tklfree

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.RelativeLayout

import com.sybeno.teachkidslanguage.androidcommon.tklfree.R
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupOgd
import com.sybeno.tkl.androidcommon.connected.ConnectedAndroidLauncherActivity
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.ui.di.StartupObjectGraph
import com.sybeno.tkl.ui.launch.LaunchOperation

import org.ooverkommelig.ConstantDefinition

class TklFreeAndroidLauncherActivity : ConnectedAndroidLauncherActivity() {

    fun createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so earlier versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = this.getString(R.string.app_name)
            val description = this.getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            // Each onCreate registers the same "default" id again instead of adding another
            // channel.
            val channel = NotificationChannel("default", name, importance).apply {
                this.description = description
            }

            val notificationManager: NotificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createNotificationChannel()
    }

    override fun createStartupObjectGraph(applicationLayout: RelativeLayout, launchOperation: LaunchOperation?): StartupObjectGraph {

        val launchOperationHolder = SingletonUpdatableHolder(launchOperation)
        // This runs before the graph captures the holder, so both refer to one instance.
        setLaunchOperationHolder(launchOperationHolder)

        // Each provided dependency wraps an existing value from this activity in a constant
        // definition, so the graph creates none of them itself.
        val startupOgd = AndroidStartupOgd(object : AndroidStartupOgd.Provided {
            override fun trackingService() = ConstantDefinition(trackerTrackingService)
            override fun applicationId() = ConstantDefinition(packageName)
            override fun launchOperation() = ConstantDefinition(launchOperationHolder)
            override fun launchPreferencesRepository() = ConstantDefinition(launchPreferencesRepository)
            override fun deviceNotificationTokenHolder() = ConstantDefinition(deviceNotificationTokenHolder)
            override fun androidLauncherActivity() = ConstantDefinition(this@TklFreeAndroidLauncherActivity)
            override fun appUsageDuration() = ConstantDefinition(this@TklFreeAndroidLauncherActivity.appUsageDuration())
        })

        return startupOgd.Graph()
    }
}
