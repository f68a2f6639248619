/*
 * Feeds an FCM-style intent to the manifest's FCMMessagingService under Robolectric, then checks
 * what the Airship receiver made of it. The push should be stored as one inbox row and posted as
 * one notification. Tapping that notification should open MainActivity on the push link with
 * isApp=1 added. Airship is landed after each test.
 */
package com.valnedor.sg.channel8news.airship

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel
import com.valnedor.sg.channel8news.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrbanAirshipReceiverTest {
    @After
    fun land() = UAirship.land()

    @Test
    fun fcmPushIsKeptInTheInboxAndItsNotificationTapOpensTheLink() {
        val app = RuntimeEnvironment.getApplication()
        // Notifications are switched on so that the push is posted and the tests can find exactly
        // one notification.
        UAirship.shared().pushManager.userNotificationsEnabled = true
        // The message as FCM hands it to the manifest's messaging service.
        Robolectric.setupService(FCMMessagingService::class.java).handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra(PushMessage.EXTRA_ALERT, "今日头条").putExtra(PushMessage.EXTRA_TITLE, "娱乐生活志")
            .putExtra(" Url ", "https://example.test/news/a"))

        // The inbox screen's ViewModel lists it once the receiver's save (on Dispatchers.IO) lands.
        val viewModel = InboxViewModel(EntryPointsProvider.airshipEntryPoint(app).inboxRepository())
        viewModel.fetchInboxMessages()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls for up to 5 s, idling the main looper between checks so work posted back to it can
        // run.
        while (viewModel.inboxes.value?.first.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single() fails if the push was stored twice or not at all; title comes from the alert,
        // category from the title extra, and the url from the " Url " key with its spaces and
        // capital.
        val row = viewModel.inboxes.value!!.first.single()
        assertEquals(listOf("今日头条", "娱乐生活志", "https://example.test/news/a"), listOf(row.title, row.category, row.url))

        // The tap on the posted notification.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("今日头条", notification.extras.getString(Notification.EXTRA_TEXT))
        notification.contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // A link with no query gets isApp=1 as its only parameter.
        assertEquals("https://example.test/news/a?isApp=1", started.dataString)
    }

    @Test
    fun aTappedPushLinkWithAQueryAndAFragmentKeepsTheFragmentLast() {
        val app = RuntimeEnvironment.getApplication()
        UAirship.shared().pushManager.userNotificationsEnabled = true
        // This push carries its link under a lower-case url key, unlike the first test.
        Robolectric.setupService(FCMMessagingService::class.java).handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra(PushMessage.EXTRA_ALERT, "今日头条").putExtra("url", "https://example.test/news/b?s=1#top"))

        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single().contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        // With a query already present, isApp=1 is joined with & and placed before the #top
        // fragment, which stays last.
        assertEquals("https://example.test/news/b?s=1&isApp=1#top", shadowOf(app).nextStartedActivity.dataString)
    }
}
