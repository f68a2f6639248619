package com.valnedor.sg.channel8news.airship

import android.os.Looper
import com.urbanairship.UAirship
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.PushMessage
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.inbox.ui.InboxViewModel
import com.valnedor.sg.channel8news.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UrbanAirshipReceiverTest {
    @After
    fun land() = UAirship.land()

    @Test
    fun postedPushIsKeptInTheInboxAndItsTapOpensTheLink() {
        val app = RuntimeEnvironment.getApplication()
        val pushManager = UAirship.shared().pushManager
        pushManager.userNotificationsEnabled = true
        val push = PushMessage(mapOf(PushMessage.EXTRA_ALERT to "今日头条", PushMessage.EXTRA_TITLE to "娱乐生活志",
            " Url " to "https://example.test/news/a"))
        pushManager.deliverPush(push)

        // The inbox screen's ViewModel lists it once the receiver's save (on Dispatchers.IO) lands.
        val viewModel = InboxViewModel(EntryPointsProvider.airshipEntryPoint(app).inboxRepository())
        viewModel.fetchInboxMessages()
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.inboxes.value?.first.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val row = viewModel.inboxes.value!!.first.single()
        assertEquals(listOf("今日头条", "娱乐生活志", "https://example.test/news/a"), listOf(row.title, row.category, row.url))

        // The tap on that notification, as the SDK hands it on.
        assertTrue(pushManager.notificationListener!!.onNotificationOpened(NotificationInfo(push, push.hashCode(), null)))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertEquals("https://example.test/news/a?isApp=1", started.dataString)
    }
}
