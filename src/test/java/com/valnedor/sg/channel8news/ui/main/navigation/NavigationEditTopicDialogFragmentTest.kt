/*
 * Drives the topic editing sheet end to end. ApiStandIn serves the hot-topic list, the detail of
 * one topic, and an app-info answer that holds the app on its update dialog. The test opens the
 * sheet over that dialog, ticks the one listed topic and confirms. The result is checked in the
 * user-data JSON written under api.content, and the close is checked through the nav controller
 * leaving the sheet's destination. After every test the API is closed and UAirship is landed.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The sheet that edits the followed topics (special reports), opened through the main graph. */
@RunWith(RobolectricTestRunner::class)
class NavigationEditTopicDialogFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun confirmSendsTheNewlyChosenTopicAndCloses() {
        // Two reports are served, ID 7 with apiType term and ID 8 with apiType link, and only the
        // first is expected in the list.
        api.put("v1/hot-topic/news", """[{"title":"大选","apiType":"term","ID":7},{"title":"外链","apiType":"link","ID":8}]""")
        // The detail of ID 7 supplies uuid t7, which the stored entry must carry; the hot-topic
        // list itself has no uuid.
        api.put("v1/topic/7", """{"result":[{"tid":"7","uuid":"t7","name":"大选"}]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The sheet must be the latest dialog: open it once the update dialog is up.
        awaitIdling("the update dialog") { ShadowDialog.getLatestDialog() }
        // The empty selectedIds array means no row starts ticked from the arguments.
        activity.requireMainNavController().navigate(R.id.navigateEditTopicDialogFragment, bundleOf("selectedIds" to arrayOf<String>()))

        // Gives null until the latest dialog's content list has at least one laid-out row.
        val topics = awaitIdling("the topics") {
            ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcv_content)?.takeIf { it.childCount > 0 }
        }
        // Only topic ("term") reports are listed.
        assertEquals(listOf("大选"), texts(topics))
        topics.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

        // Waits for the stored topics, not for the file: other user-data writes may come first.
        val stored = File(api.content, "sso/v1/user-data.json")
        val items = awaitIdling("the stored topics") {
            // runCatching turns a missing file, a partly written file or any missing level into
            // null, so the wait keeps polling until the topics array is non-empty.
            runCatching {
                JsonParser.parseString(stored.readText()).asJsonObject.getAsJsonObject("eightworldrevamp")
                    .getAsJsonObject("subscriptions").getAsJsonArray("topics").takeIf { it.size() > 0 }
            }.getOrNull()
        }
        // One entry is expected, for the ticked topic: uuid t7 from the detail response, isDeleted
        // false, and its title stored as the name.
        assertEquals(1, items.size())
        val item = items[0].asJsonObject
        assertEquals("t7", item["uuid"].asString)
        assertEquals(false, item["isDeleted"].asBoolean)
        assertEquals("大选", item["name"].asString)
        // Finishes once the current destination is no longer the topic sheet.
        awaitIdling("the sheet to close") {
            true.takeIf { activity.requireMainNavController().currentDestination?.id != R.id.navigationEditTopicDialogFragment }
        }
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Advances the main looper's clock by 100 ms and runs the tasks due in that window.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Collects the non-empty texts of visible TextViews, depth first. A hidden view excludes its
     * whole subtree.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
