/*
 * Drives the category editing sheet end to end on Robolectric. ApiStandIn serves the news
 * categories and an app-info answer that parks the app on its update dialog. launchMainActivity
 * then starts the app, and the tests navigate the main graph to the sheet, tick rows and press
 * confirm. The saved choice is read back from the user-data JSON written under api.content, and
 * the sheet is reopened to check that the ticks come back. Rows and the confirm button are found
 * through ShadowDialog.getLatestDialog, so the sheet has to be opened only after the update dialog
 * has appeared.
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
import com.valnedor.sg.channel8news.ui.main.navigation.adapter.CategoryAdapter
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

/** The sheet that edits the followed categories, opened through the main graph. */
@RunWith(RobolectricTestRunner::class)
class NavigationEditCategoryDialogFragmentTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own ApiStandIn and
     * its own answers.
     */
    private val api = ApiStandIn()

    /**
     * Runs after every test, including a failing one: it closes the API and calls UAirship.land so
     * the next test's launch finds the airship singleton torn down.
     */
    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun confirmSendsTheNewlyChosenCategoryClosesAndKeepsIt() {
        // Three categories with tid 1 to 3. The first, uuid n1, is the one this test ticks and
        // expects to find stored.
        api.put("v1/navigation/category/News", """{"result":[
            {"tid":"1","uuid":"n1","name":"国际","english_name":"World"},
            {"tid":"2","uuid":"n2","name":"本地","english_name":"Singapore"},
            {"tid":"3","uuid":"n3","name":"即时","english_name":"Realtime"}]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // The sheet must be the latest dialog: open it once the update dialog is up.
        awaitIdling("the update dialog") { ShadowDialog.getLatestDialog() }
        // An empty selectedIds array is passed here and again on reopening, so the tick seen on
        // reopening can only come from what the sheet saved.
        activity.requireMainNavController().navigate(R.id.navigateEditCategoryDialogFragment, bundleOf("selectedIds" to arrayOf<String>()))

        // This is a lambda, not a value: each call looks up the latest dialog's news list again
        // and gives null until at least one row is laid out, which is what awaitIdling polls for.
        val rows = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcv_news)?.takeIf { it.childCount > 0 } }
        awaitIdling("the news categories", rows)
        // Each write of the menu table lists the categories anew (unselected): let the start's writes settle.
        repeat(50) { idle(); Thread.sleep(20) }
        // The list is fetched again after settling, because a relisting during the wait can
        // replace the rows found before it.
        val news = awaitIdling("the news categories", rows)
        // The hidden "realtime" category is left out.
        assertEquals(listOf("国际", "World", "本地", "Singapore"), texts(news))
        // Row 0 is the n1 category. idle lets the click's change reach the list before confirm is
        // pressed.
        news.getChildAt(0).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()

        // The user-data file sits under api.content at its request path and may not exist until
        // the first write.
        val stored = File(api.content, "sso/v1/user-data.json")
        // Other user-data writes may come first: wait for the chosen category.
        val categories = awaitIdling("the subscription update") {
            // Each step gives null when the file, an object or the array is missing, or the array
            // is empty, so the wait keeps polling past user-data writes that carry no categories.
            stored.takeIf { it.exists() }?.let { JsonParser.parseString(it.readText()).asJsonObject }
                ?.getAsJsonObject("eightworldrevamp")?.getAsJsonObject("subscriptions")
                ?.getAsJsonArray("categories")?.takeIf { it.size() > 0 }
        }
        // Exactly one entry is expected: the newly ticked category, keyed by uuid n1, with
        // isDeleted false and its Chinese name.
        assertEquals(1, categories.size())
        val item = categories[0].asJsonObject
        assertEquals("n1", item["uuid"].asString)
        assertEquals(false, item["isDeleted"].asBoolean)
        assertEquals("国际", item["name"].asString)
        // takeIf turns the check into a non-null true only once the nav controller has left the
        // sheet's destination, and that is the signal awaitIdling stops on.
        awaitIdling("the sheet to close") {
            true.takeIf { activity.requireMainNavController().currentDestination?.id != R.id.navigationEditCategoryDialogFragment }
        }
        // isShowing false on the latest dialog confirms that the dismissal reached the dialog
        // itself, not just the nav back stack.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)

        // Opened again, the sheet shows the choice that was kept.
        activity.requireMainNavController().navigate(R.id.navigateEditCategoryDialogFragment, bundleOf("selectedIds" to arrayOf<String>()))
        val reopened = awaitIdling("the news categories again", rows)
        // Reads the adapter's list rather than the views, so the check does not depend on how a
        // ticked row is drawn.
        assertTrue(((reopened.adapter as CategoryAdapter).currentList[0]).selected)
    }

    @Test
    fun savesInARowKeepTheFollowedCategories() {
        // Three categories and none of them hidden, so every opening of the sheet should show
        // exactly three rows.
        api.put("v1/navigation/category/News", """{"result":[
            {"tid":"1","uuid":"n1","name":"国际","english_name":"World"},
            {"tid":"2","uuid":"n2","name":"本地","english_name":"Singapore"},
            {"tid":"4","uuid":"n4","name":"财经","english_name":"Finance"}]}""")
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        awaitIdling("the update dialog") { ShadowDialog.getLatestDialog() }
        // Waits for exactly three rows, one for each category served.
        val rows = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rcv_news)?.takeIf { it.childCount == 3 } }
        // Each save ticks one more category; the sheet opened again shows all that were saved.
        for (saved in 0..3) {
            activity.requireMainNavController().navigate(R.id.navigateEditCategoryDialogFragment, bundleOf("selectedIds" to arrayOf<String>()))
            awaitIdling("the news categories", rows)
            // The first opening settles for 50 rounds, like the other test; later openings settle
            // for only 5.
            repeat(if (saved == 0) 50 else 5) { idle(); Thread.sleep(20) }
            val news = awaitIdling("the news categories", rows)
            // For example, at saved = 2 the expected list is [true, true, false].
            assertEquals(List(3) { it < saved }, (news.adapter as CategoryAdapter).currentList.map { it.selected })
            // Stops before clicking, since there is no fourth row to tick.
            if (saved == 3) break
            news.getChildAt(saved).performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
            awaitIdling("the sheet to close") {
                true.takeIf { activity.requireMainNavController().currentDestination?.id != R.id.navigationEditCategoryDialogFragment }
            }
            // Ten more rounds after closing give the save time to land before the next opening
            // reads the selection.
            repeat(10) { idle(); Thread.sleep(20) }
        }
    }

    /**
     * Advances the main looper's clock by 100 ms and runs every task that falls due in that
     * window, delayed ones included.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Collects the non-empty texts of visible TextViews, depth first in child order. A view that
     * is not VISIBLE drops its whole subtree, so labels under a hidden parent are never counted.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
