package com.valnedor.sg.channel8news.airship

import android.app.Application
import android.provider.Settings

import com.urbanairship.Autopilot
import com.urbanairship.UAirship

import unnamed.CustomUAirshipPushListener
import com.urbanairship.messagecenter.MessageCenter
import unnamed.ModeDispatcher2
import com.urbanairship.push.notifications.NotificationChannelCompat

class World8AirshipAutopilot : Autopilot() {

    override fun e(application: Application) = Unit

    /**
     * Runs once Airship is ready; the channel is saved on the registry's executor rather than this
     * thread, then the push and message center listeners are set.
     */
    override fun onAirshipReady(airship: UAirship) {
        val pushChannel = NotificationChannelCompat("customChannel", "Notifications", 5).apply {
            this.sound = Settings.System.DEFAULT_NOTIFICATION_URI
        }
        // Registers the channel on the registry's executor
        val registry = airship.pushManager.notificationChannelRegistry
        registry.createNotificationChannel(pushChannel)
        airship.pushManager.notificationListener = CustomUAirshipPushListener()
        MessageCenter.shared().onShowMessageCenterListener = ModeDispatcher2(8)
    }

    companion object

}
