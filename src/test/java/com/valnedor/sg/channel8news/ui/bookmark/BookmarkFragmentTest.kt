/*
 * Opens the bookmarks screen through the profile graph under Robolectric, with ApiStandIn
 * answering the user-data, app-info, component and search index requests. openBookmarks launches
 * the activity, waits for the splash, then navigates to the profile graph and its bookmark action.
 * openTwoBookmarks first puts two bookmarks and their index records, and points the Algolia client
 * at the same local server through system properties. The tests check the title and edit action,
 * the listed titles, deletion in edit mode, and the image request Glide keeps on a row. Both the
 * server and the properties are cleared after each test.
 */
package com.valnedor.sg.channel8news.ui.bookmark

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.AlgoliaSearchModule
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.texts
import java.net.URI
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The bookmarks screen of the main graph. */
@RunWith(RobolectricTestRunner::class)
class BookmarkFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
        // The Algolia properties are set only by openTwoBookmarks; clearing them keeps a later
        // test from pointing its search client at a server that is already closed.
        listOf("algolia.hosts", "algolia.appId", "algolia.apiKey").forEach(System::clearProperty)
    }

    @Test
    fun profileBookmarkEntryOpensTheBookmarksScreen() {
        val (activity, screen) = openBookmarks()
        val title = awaitTaskByTask("the screen's title") { screen.view?.findViewById<TextView>(R.id.tb_title) }
        assertEquals(activity.getString(R.string.title_bookmark), title.text.toString())
        // No user data is put for this test, yet the edit action must already be visible.
        assertEquals(View.VISIBLE, screen.requireView().findViewById<TextView>(R.id.tv_edit).visibility)
    }

    @Test
    fun theBookmarksScreenListsTheUsersBookmarks() {
        val list = openTwoBookmarks()
        assertTrue(texts(list).containsAll(listOf("收藏一", "收藏二")))
    }

    @Test
    fun aBookmarkDeletedInEditModeIsGone() {
        // The articles of the bookmarks left, which the app reads after a removal.
        api.put("v1/component", """[{"nid":"12","title":"收藏二"}]""")
        val list = openTwoBookmarks()
        // rootView is the window's root, so the edit and delete views are found from the list
        // without going back to the fragment.
        val screen = list.rootView
        screen.findViewById<View>(R.id.tv_edit).performClick()
        (0 until list.childCount).map(list::getChildAt).first { "收藏一" in texts(it) }.performClick()
        // The delete asks for confirmation in a platform AlertDialog; ShadowDialog hands back the
        // last one shown so its positive button can be pressed.
        screen.findViewById<View>(R.id.delete_container).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The list is read again from the user's bookmarks once the server has taken the removal.
        awaitTaskByTask("the one bookmark left") { list.takeIf { it.childCount == 1 } }
        // Other texts of the row are filtered out, so only the bookmark titles, which share the
        // same leading characters, are compared.
        assertEquals(listOf("收藏二"), texts(list).filter { it.startsWith("收藏") })
    }

    @Test
    fun aBookmarkedStoryShowsItsImage() {
        val list = openTwoBookmarks()
        // Only the first bookmark's index record has a hero image with its status set, so its row
        // is the one checked.
        val image = (0 until list.childCount).map(list::getChildAt).first { "收藏一" in texts(it) }
            .findViewById<ImageView>(R.id.iv_featured_image)
        // Glide keeps on the view the request it loads there.
        val request = image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        // The request's string form holds its model, so the check passes once the row has asked
        // Glide for the hero image URL of the index record.
        assertTrue(request, "model=https://example.com/one.jpg" in request)
    }

    /** The bookmarks list of the user's two bookmarks. */
    private fun openTwoBookmarks(): RecyclerView {
        // The user's bookmarks, and their stories in the search index the client asks.
        api.put("sso/v1/user-data", """{"eightworldrevamp":{"bookmarks":[{"uuid":"u11","entity_id":"11"},{"uuid":"u12","entity_id":"12"}]}}""")
        // The client's host is the API server's own host and port, read from the API URL property,
        // so index queries reach the responses put here.
        System.setProperty("algolia.hosts", "127.0.0.1:" + URI(System.getProperty(NetworkModule.API_URL_PROPERTY)).port)
        System.setProperty("algolia.appId", "TESTAPP")
        System.setProperty("algolia.apiKey", "test-key")
        // The path is built from the name provideSearchIndex returns, so the response follows the
        // index the app queries; nid 11 and 12 match the entity_id of the two bookmarks.
        api.put("1/indexes/${AlgoliaSearchModule.provideSearchIndex()}", """[
            {"objectID":"a1","nid":11,"title":"收藏一","type":"article","hero_image_url":"https://example.com/one.jpg","hero_image_status":true},{"objectID":"a2","nid":12,"title":"收藏二","type":"article"}]""")
        val (_, screen) = openBookmarks()
        // Waits for exactly two rows, so both bookmarks have been matched to index records before
        // the caller looks at the list.
        return awaitTaskByTask("the bookmarks") {
            screen.view?.findViewById<RecyclerView>(R.id.rcv_bookmarks)?.takeIf { it.childCount == 2 }
        }
    }

    /** The bookmarks screen, opened through the profile screen's bookmark entry. */
    private fun openBookmarks(): Pair<MainActivity, BookmarkFragment> {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        // The profile graph is entered first so the navigateBookmark action resolves from its
        // destination.
        splash.mainNavController.navigate(R.id.profile_nav_graph)
        splash.mainNavController.navigate(R.id.navigateBookmark)
        // Returned with the activity so callers can read its strings as well as the fragment's
        // views.
        return activity to awaitTaskByTask("the bookmarks screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? BookmarkFragment
        }
    }
}
