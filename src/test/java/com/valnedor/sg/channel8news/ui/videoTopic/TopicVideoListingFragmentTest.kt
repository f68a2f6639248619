package com.valnedor.sg.channel8news.ui.videoTopic

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.VidSection
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitIdling
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video topic page the home menu makes for a video section: its category tabs and each tab's videos. */
@RunWith(RobolectricTestRunner::class)
class TopicVideoListingFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun listsTheVideosOfTheSelectedCategoryTab() {
        // The overall tab pages every news category at once; the stand-in hands "+" on as a space.
        putVideos("news_bite news_bulletin digital_exclusives", "速报一", "简报一")
        putVideos("news_bite", "只是速报")
        // A newer app version holds the splash behind its update dialog, before the home tabs open.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TopicVideoListingFragment.newInstance(VidSection(categoryType = "news")))
            .commitNow()

        val tabs = activity.findViewById<TabLayout>(R.id.tab_category)
        assertEquals(listOf("全部", "新闻速报", "新闻简报", "数码独家"), awaitIdling("the news tabs") {
            (0 until tabs.tabCount).map { texts(tabs.getTabAt(it)!!.customView!!).first() }.takeIf { it.size == 4 }
        })
        assertEquals(listOf("速报一", "简报一"), videoTitles(activity, 2))

        tabs.getTabAt(1)!!.select()
        assertEquals(listOf("只是速报"), videoTitles(activity, 1))
    }

    /** Page 0 of [category]'s videos lists [titles]; later pages are empty. */
    private fun putVideos(category: String, vararg titles: String) {
        val items = titles.mapIndexed { i, title -> """{"nid":"${category.length}$i","uuid":"u$i","title":"$title"}""" }
        api.put("v1/entity-list/video/$category/page=0", """{"uuid":"list-$category","results":[${items.joinToString(",")}]}""")
        api.put("v1/entity-list/video/$category", """{"results":[]}""")
    }

    private fun videoTitles(activity: MainActivity, count: Int): List<String> = awaitIdling("$count videos") {
        activity.findViewById<RecyclerView>(R.id.rcv_videos)?.takeIf { it.childCount == count }
            ?.let { list -> (0 until count).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() } }
    }
}
