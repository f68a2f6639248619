/*
 * Runs the app's MainActivity under Robolectric as far as the inbox navigation graph and checks
 * what InboxFragment and its InboxTabFragment list. Every test starts with launchOnSplash, which
 * sets the app-info answer, the stored theme and connectivity before the activity is built, and
 * then holds the app on its splash screen. Each test then fills the inbox, either by FCM intents
 * handed to FCMMessagingService or by saving an Inbox row directly, and only afterwards navigates
 * to the inbox graph. The expected state is waited for through awaitTaskByTask. Teardown closes
 * and drains the activity, then closes api, then lands UAirship.
 */
package com.valnedor.sg.channel8news.inbox.ui

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import com.valnedor.sg.channel8news.airship.FCMMessagingService
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.AppTheme
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.EntryPointsProvider
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import com.valnedor.sg.channel8news.ui.viewMode.ThemeRepository
import models.Inbox
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.InboxState

/** The inbox screen of the main graph, its news tab. */
@RunWith(RobolectricTestRunner::class)
class InboxTabFragmentTest {
    private val api = ApiStandIn()
    /**
     * Nullable so that close() has nothing to close when a test fails before launchOnSplash
     * assigns it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // The activity goes first, while api and UAirship are still up. closeAndDrain also idles
        // the main looper for a second, so Compose work posted as the activity ends is not left to
        // stall later tests.
        controller?.closeAndDrain()
        api.close()
        // Lands the shared UAirship so that the next test's launch takes off again rather than
        // reusing this one.
        UAirship.land()
    }

    /** The launcher's MainActivity, held on its splash screen. */
    private fun launchOnSplash(): Pair<MainActivity, SplashFragment> {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val app = RuntimeEnvironment.getApplication()
        // The stored theme keeps the night mode an earlier test left: a change would recreate that
        // test's activities, still alive, and this one as it starts.
        val theme = when (AppCompatDelegate.getDefaultNightMode()) {
            // MODE_NIGHT_YES maps to DARK and MODE_NIGHT_NO maps to LIGHT. Any other night mode,
            // such as follow-system or unspecified, maps to SYSTEM_DEFAULT.
            AppCompatDelegate.MODE_NIGHT_YES -> AppTheme.DARK
            AppCompatDelegate.MODE_NIGHT_NO -> AppTheme.LIGHT
            else -> AppTheme.SYSTEM_DEFAULT
        }
        // The theme is stored as its ordinal, so the stored value depends on AppTheme's
        // declaration order. commit writes synchronously, so the preference is in place before the
        // activity is built below.
        app.getSharedPreferences("DEP_PREF_APP", Context.MODE_PRIVATE).edit().putInt(ThemeRepository.APP_THEME_MODE, theme.ordinal).commit()
        // The device is online: the inbox shows its pager, not the error view.
        goOnline()
        // The launcher intent builds the activity the way the home screen starts it. setup takes
        // it through create, start and resume and makes it visible, and the !! throws if the
        // package has no launcher activity.
        controller = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!).setup()
        val activity = controller!!.get()
        // The splash screen is the primary navigation fragment of the main nav host's child
        // fragment manager. The block yields null until that fragment is attached.
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        return activity to splash
    }

    @Test
    fun aPushWithItsMessageCenterMessageIsListedOnceInItsTab() {
        val (activity, splash) = launchOnSplash()
        // As FCM hands them to the manifest's messaging service: a Vibes push that names its
        // Message Center message, and a plain one.
        for (extras in listOf(mapOf(PushMessage.EXTRA_RICH_PUSH_ID to "mc-1", PushMessage.EXTRA_TITLE to "星座运势",
                PushMessage.EXTRA_ALERT to "本周运势", "category" to "vibes"), mapOf(PushMessage.EXTRA_ALERT to "雷阵雨"))) {
            // Each map becomes the extras of a c2dm RECEIVE intent, handled by a fresh
            // FCMMessagingService. The first map carries a rich push id, a title and a category.
            // The second map carries only an alert.
            Robolectric.setupService(FCMMessagingService::class.java).handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
                .apply { extras.forEach { (key, value) -> putExtra(key, value) } })
        }
        // Both pushes are handled before navigation, so the inbox's first load can already include
        // them.
        splash.mainNavController.navigate(R.id.inbox_nav_graph)

        // Only the plain push's title is waited for. The Vibes row is not waited for here, which
        // is why the sleep below gives late saves time to land.
        val inbox = awaitTaskByTask("the plain push listed") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? InboxFragment)
                ?.takeIf { it.inboxViewModel.inboxes.value?.first?.any { row -> row.title == "雷阵雨" } == true }
        }
        // The receiver's saves run on Dispatchers.IO: let any late one land.
        Thread.sleep(500)
        // Runs whatever main-thread work those saves queued, so inboxes holds its final list
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        // The rows are compared as a set, so their order does not matter. The plain push carried
        // no category extra, yet its row is expected under 新闻网.
        assertEquals(setOf("星座运势" to "vibes", "雷阵雨" to "新闻网"),
            inbox.inboxViewModel.inboxes.value!!.first.map { it.title to it.category }.toSet())
        // With two pushes a count of 2 is expected. The set above would not notice a row listed
        // twice, but a count above 2 would show it.
        assertEquals(2, inbox.inboxViewModel.messageCount.value)
    }

    @Test
    fun aTappedPushWithItsMessageCenterMessageIsNoLongerUnreadWhenTheInboxOpens() {
        val (activity, splash) = launchOnSplash()
        // Notifications are enabled before the push arrives, so it posts the single notification
        // that the test taps below.
        UAirship.shared().pushManager.userNotificationsEnabled = true
        Robolectric.setupService(FCMMessagingService::class.java).handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra(PushMessage.EXTRA_RICH_PUSH_ID, "mc-2").putExtra(PushMessage.EXTRA_TITLE, "星座运势")
            .putExtra(PushMessage.EXTRA_ALERT, "本周运势"))
        // Its notification, tapped in the shade: the receiver marks it read 3.5 s on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
            .allNotifications.single().contentIntent.send()
        // Runs the main-thread work that sending the content intent queued, which delivers it to
        // its receiver.
        shadowOf(Looper.getMainLooper()).idle()
        // 4.5 s outlasts the 3.5 s delay before the receiver marks the message read, with 1 s to
        // spare.
        Thread.sleep(4_500)
        splash.mainNavController.navigate(R.id.inbox_nav_graph)

        val inbox = awaitTaskByTask("the inbox listed") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? InboxFragment)?.takeIf { it.inboxViewModel.inboxes.value != null }
        }
        // Keeping the titles of unread rows makes a failure name what stayed unread. An empty list
        // means every row, the tapped push included, is read.
        assertEquals(emptyList<Any>(), inbox.inboxViewModel.inboxes.value!!.first.filterNot { it.readStatus }.map { it.title })
        assertEquals(0, inbox.inboxViewModel.messageCount.value)
    }

    @Test
    fun swipedRowIsDeletedOnConfirmWithoutEnteringEditMode() {
        val (activity, splash) = launchOnSplash()
        val app = RuntimeEnvironment.getApplication()
        // The row is saved through the app's own entry point after launch, so that graph exists,
        // and before navigation, so the tab's first load can include it.
        EntryPointsProvider.airshipEntryPoint(app).inboxRepository()
            .saveInbox(Inbox(7, null, null, "新闻网", "https://example.test/a", "头条", null, false, 0L))
        splash.mainNavController.navigate(R.id.inbox_nav_graph)

        // Picks, among InboxFragment's child fragments, the news tab, and only once its inboxState
        // exists and its adapter holds exactly the saved row.
        val tab = awaitTaskByTask("the news tab's row") {
            (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? InboxFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<InboxTabFragment>()
                ?.firstOrNull { it.sectionKey == "news" && it.inboxState != null && it.inboxAdapter.itemCount == 1 }
        }
        // The row's swipe button, tapped.
        val buttons = mutableListOf<SwipeHelper.UnderlayButton>()
        val state: InboxState = tab.inboxState!!
        // The buttons are built directly for adapter position 0 instead of by a swipe gesture.
        // single() below also checks that the row offers exactly one button.
        state.instantiateUnderlayButtons(tab.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_inbox)
            .findViewHolderForAdapterPosition(0)!!, buttons)
        buttons.single().listener.onClick(0)
        // getLatestDialog returns the last dialog shown. It is cast to AlertDialog so that its
        // positive button can be reached.
        val confirm = awaitTaskByTask("the confirm dialog") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The delete is not seen at once, so the test waits until the adapter is empty before it
        // checks the view model.
        awaitTaskByTask("the row gone") { tab.inboxAdapter.takeIf { it.itemCount == 0 } }
        assertEquals(emptyList<Any>(), tab.inboxViewModel.inboxes.value!!.first)
        // Deleting through the swipe button leaves the tab out of edit mode.
        assertFalse(tab.inboxViewModel.editMode.value)
    }
}
