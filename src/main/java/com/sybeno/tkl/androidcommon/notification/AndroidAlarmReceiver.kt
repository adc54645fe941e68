/*
 * Turns an alarm broadcast into a visible notification. The ordinal in the intent selects the
 * notification and is also the request code of the launch pending intent and the notification id,
 * so a later alarm for the same notification replaces the one still shown.
 */
package com.sybeno.tkl.androidcommon.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.sybeno.teachkidslanguage.androidcommon.tklfree.R

/**
 * Shows the local notification an alarm of AndroidAlarmScheduler fires for, in channel "default";
 * tapping it opens the app.
 */
class AndroidAlarmReceiver : BroadcastReceiver() {

    /**
     * Extra keys for the title and text, which AndroidAlarmIntents.createAlarmIntent writes when
     * the alarm is scheduled.
     */
    companion object {
        internal const val TITLE = "title"
        internal const val TEXT = "text"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val notification = AndroidAlarmIntents.getNotification(intent)
        // The ordinal as request code gives each notification its own pending intent, and the
        // launch intent carries it back to the activity.
        val contentIntent = PendingIntent.getActivity(context, notification.ordinal,
                AndroidAlarmIntents.createLaunchIntent(context, notification), TklNotificationFlags.INSTANCE.flags)
        // From Android O (API 26) a builder needs a channel id; the constructor without one is
        // deprecated there.
        @Suppress("DEPRECATION")
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            android.app.Notification.Builder(context, "default")
        } else {
            android.app.Notification.Builder(context)
        }
        builder.setSmallIcon(R.drawable.system_icon)
                .setContentTitle(intent.getStringExtra(TITLE))
                .setContentText(intent.getStringExtra(TEXT))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.notify(notification.ordinal, builder.build())
    }
}
