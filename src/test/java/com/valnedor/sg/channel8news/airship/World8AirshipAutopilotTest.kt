/*
 * Starts Airship the way the system does at process start, by creating UrbanAirshipProvider, and
 * checks what the manifest's autopilot configured: the push notification listener, the message
 * center handler and a notification channel.
 */
package com.valnedor.sg.channel8news.airship

import android.app.NotificationManager
import com.urbanairship.UAirship
import com.urbanairship.messagecenter.MessageCenter
import com.urbanairship.provider.UrbanAirshipProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class World8AirshipAutopilotTest {
    @After
    fun land() = UAirship.land()

    @Test
    fun providerTakesOffWithTheManifestAutopilot() {
        // Lands first so this provider's take-off is the one under test.
        UAirship.land()
        // Robolectric leaves manifest providers unstarted; the system starts this one with the process.
        Robolectric.buildContentProvider(UrbanAirshipProvider::class.java).create()

        val airship = UAirship.shared()
        assertTrue(airship.pushManager.notificationListener is UrbanAirshipReceiver)
        assertTrue(MessageCenter.shared().onShowMessageCenterListener!!.onShowMessageCenter("m1"))
        val notifications = airship.application.getSystemService(NotificationManager::class.java)
        val deadline = System.currentTimeMillis() + 5_000
        // The channel can appear after take-off returns, so the test waits up to 5 s; importance 5
        // is NotificationManager.IMPORTANCE_MAX.
        while (notifications.getNotificationChannel("customChannel") == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(5, notifications.getNotificationChannel("customChannel")!!.importance)
    }
}
