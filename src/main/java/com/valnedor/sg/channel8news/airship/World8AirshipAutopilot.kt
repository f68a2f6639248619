/*
 * Sets up Airship when the app starts and, once Airship is ready, adds a notification channel that
 * uses the system default sound. It also routes push callbacks to an UrbanAirshipReceiver and
 * installs a Message Center listener that returns true, so Airship treats each request to show the
 * Message Center as already handled.
 */
package com.valnedor.sg.channel8news.airship

import android.content.Context
import android.provider.Settings

import com.urbanairship.Autopilot
import com.urbanairship.UAirship

import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.messagecenter.OnShowMessageCenterListener
import com.urbanairship.push.notifications.NotificationChannelCompat

class World8AirshipAutopilot : Autopilot() {

    /**
     * Returning null supplies no config options in code.
     */
    override fun createAirshipConfigOptions(context: Context) = null

    override fun onAirshipReady(airship: UAirship) {
        // Notifications name the id "customChannel" to land in this channel, and "Notifications"
        // is its user-visible name.
        val pushChannel = NotificationChannelCompat("customChannel", "Notifications", 5).apply {
            this.sound = Settings.System.DEFAULT_NOTIFICATION_URI
        }
        // Registers the channel on the registry's executor
        val registry = airship.pushManager.notificationChannelRegistry
        registry.createNotificationChannel(pushChannel)
        airship.pushManager.notificationListener = UrbanAirshipReceiver()
        // The app shows its own inbox; unnamed.ModeDispatcher2(8) (pending) served here before.
        MessageCenter.shared().onShowMessageCenterListener = OnShowMessageCenterListener { true }
    }

    companion object

}
