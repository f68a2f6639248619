/*
 * Opens a CategoryListingFragment for category 12 over MainActivity, waits until the rv_content
 * list shows both stories given for the first page, and then checks that the category's name is
 * also in the list. All responses are given to ApiStandIn before the activity launches. After each
 * test the api is closed and UAirship.land is called.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A category's listing page: the category's header and its stories from the API. */
@RunWith(RobolectricTestRunner::class)
class CategoryListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheStoriesOfTheCategory() {
        // The category response gives the name 财经, which the last assertion looks for.
        api.put("v1/category/12", """{"results":[{"tid":"12","uuid":"cat-u","name":"财经","name_english":"Finance","url":"/finance"}]}""")
        api.put("v1/entity-list/category/12/page=0", """{"uuid":"list-u","results":[
            {"nid":"601","uuid":"s1","title":"股市收高"},{"nid":"602","uuid":"s2","title":"油价回落"}]}""")
        api.put("v1/entity-list/category/12", """{"results":[]}""")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        // KEY_ID and KEY_SCREEN_MODE are the argument keys the fragment reads; the id is the
        // string "12", which matches the paths given above.
        val fragment = CategoryListingFragment().apply { arguments = bundleOf("KEY_ID" to "12", "KEY_SCREEN_MODE" to "light") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // awaitIdling returns the non-null result of its block, here the list, but only once both
        // titles are among its texts.
        val list = awaitIdling("the category's stories") {
            activity.findViewById<RecyclerView>(R.id.rv_content)?.takeIf { texts(it).containsAll(listOf("股市收高", "油价回落")) }
        }
        assertTrue(texts(list).toString(), texts(list).contains("财经"))
    }
}
