// Stand-in for the Airship SDK (com.urbanairship.android:urbanairship-*, not served): posts a push's notification and takes
// its tap, which it hands to the push manager's notification listener.
package com.urbanairship.push

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.urbanairship.UAirship

class NotificationProxyReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val message = PushMessage(intent.getBundleExtra(EXTRA_PUSH) ?: return)
        UAirship.shared().pushManager.notificationListener
            ?.onNotificationOpened(NotificationInfo(message, intent.getIntExtra(EXTRA_ID, 0), null))
    }

    companion object {
        private const val EXTRA_PUSH = "com.urbanairship.push_bundle"
        private const val EXTRA_ID = "com.urbanairship.push_notification_id"
        const val DEFAULT_CHANNEL = "com.urbanairship.default"

        /** Posts [info]'s notification on the push's channel, or the configured one; its tap comes back here. */
        fun post(context: Context, channel: String?, info: NotificationInfo) {
            val tap = Intent(context, NotificationProxyReceiver::class.java)
                .putExtra(EXTRA_PUSH, info.message.pushBundle).putExtra(EXTRA_ID, info.notificationId)
            val notification = Notification.Builder(context, info.message.getExtra(EXTRA_CHANNEL) ?: channel ?: DEFAULT_CHANNEL)
                .setSmallIcon(context.applicationInfo.icon).setContentTitle(info.message.title).setContentText(info.message.alert)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, info.notificationId, tap,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                .build()
            context.getSystemService(NotificationManager::class.java).notify(info.notificationTag, info.notificationId, notification)
        }

        private const val EXTRA_CHANNEL = "com.urbanairship.notification_channel"
    }
}
