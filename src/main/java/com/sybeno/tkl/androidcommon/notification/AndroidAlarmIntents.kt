package com.sybeno.tkl.androidcommon.notification

import android.content.Context
import android.content.Intent
import com.sybeno.tkl.service.api.notification.Notification

/**
 * The intents of the local notifications carry the notification's ordinal as int extra "id"; an
 * activity started from a notification is told apart by that extra.
 */
object AndroidAlarmIntents {

    private const val ID = "id"

    fun isStartedViaNotification(intent: Intent): Boolean = intent.hasExtra(ID)

    fun getNotification(intent: Intent): Notification = Notification.values()[intent.getIntExtra(ID, 0)]

    /**
     * Starts the app's launcher activity, telling it which notification was tapped.
     */
    internal fun createLaunchIntent(context: Context, notification: Notification): Intent =
            context.packageManager.getLaunchIntentForPackage(context.packageName)!!.putExtra(ID, notification.ordinal)

    /**
     * Fired by the alarm; AndroidAlarmReceiver shows the notification with the title and text it
     * carries.
     */
    internal fun createAlarmIntent(context: Context, notification: Notification, title: String?, text: String?): Intent =
            Intent(context, AndroidAlarmReceiver::class.java)
                    .putExtra(ID, notification.ordinal)
                    .putExtra(AndroidAlarmReceiver.TITLE, title)
                    .putExtra(AndroidAlarmReceiver.TEXT, text)
}
