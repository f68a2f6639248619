// Stand-in for the Airship SDK (not served): notification channels, created on Android's
// NotificationManager.
package com.urbanairship.push.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import java.util.concurrent.Executors

class NotificationChannelCompat(private val id: String, private val name: CharSequence, private val importance: Int) {
    var sound: Uri? = null

    /**
     * Carries over only the sound; the library also copies the description, badge, lights,
     * vibration and other channel settings.
     */
    fun toNotificationChannel() = NotificationChannel(id, name, importance).also { channel ->
        sound?.let { channel.setSound(it, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()) }
    }
}

class NotificationChannelRegistry(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()

    fun createNotificationChannel(channel: NotificationChannelCompat) {
        executor.execute {
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel.toNotificationChannel())
        }
    }
}
