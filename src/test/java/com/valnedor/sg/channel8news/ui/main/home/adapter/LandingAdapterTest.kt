/*
 * Checks LandingAdapter in a Robolectric activity in three ways: binding and tapping a story row,
 * binding one holder again with a second item, and creating a holder for every registered layout.
 * The adapter, the activity and a vertical RecyclerView are fields, so each test gets new ones
 * from its own instance of the class. The list is made the activity's content, so that measuring
 * and laying it out gives it child views. Rows are items such as ThumbnailStory or KeywordList
 * that bind themselves through displayIn. The click listeners record what they receive in lists,
 * and the assertions compare those lists.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Category
import com.valnedor.sg.channel8news.content.model.HotTopic
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LandingAdapterTest {

    /**
     * Collects every story the click listener receives, in order; the first test expects exactly
     * one entry.
     */
    private val opened = mutableListOf<Story>()
    /**
     * Only onStoryClick is overridden, and the display listener is an empty object, so every other
     * callback keeps the default its interface declares.
     */
    private val adapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
        override fun onStoryClick(story: Story) { opened += story }
    }, object : LandingAdapter.OnItemDisplayListener {})
    /**
     * AppTheme is set before any row is inflated, because theme attributes are resolved when views
     * are inflated later in each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    private val list = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        adapter = this@LandingAdapterTest.adapter
    }.also { activity.setContentView(FrameLayout(activity).apply { addView(it) }) }

    @Test
    fun aStoryRowIsShownAndATapOpensItsStory() {
        val story = Story(id = "101", title = "First", category = Category(name = "新闻"))
        adapter.submitList(listOf(ThumbnailStory(story, LandingItemAttribute(), TextSize.MEDIUM)))
        // Draining the main looper runs any work that submitList posted, before the list is
        // measured.
        ShadowLooper.idleMainLooper()
        // Measuring with unspecified specs and then laying out at 1080 by 1920 makes the
        // RecyclerView create and bind its first row, which getChildAt(0) then finds.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        list.getChildAt(0).performClick()

        assertEquals(listOf(story), opened)
    }

    @Test
    fun aReusedBannerRowDropsTheTagOfTheStoryBeforeIt() {
        // The holder is created directly for the straight-banner layout and bound twice by hand,
        // the way a recycled row is bound again.
        val holder = adapter.onCreateViewHolder(list, R.layout.item_story_banner_straight)
        fun bind(story: Story) = BannerStraightStory(story, LandingItemAttribute(), textSize = TextSize.MEDIUM).displayIn(holder)
        val tag = holder.itemView.findViewById<View>(R.id.tv_duration)
        // A video with a duration shows the tv_duration tag, and the gallery bound next must hide
        // that same view.
        bind(Story(id = "101", title = "Clip", mediaType = "Video", mediaDuration = "02:30"))
        assertEquals(View.VISIBLE, tag.visibility)

        // A gallery without a count has no tag.
        bind(Story(id = "102", title = "Photos", mediaType = "Gallery"))

        assertEquals(View.GONE, tag.visibility)
    }

    @Test
    fun aReusedKeywordRowOpensTheTopicOfItsCurrentList() {
        val topics = mutableListOf<HotTopic>()
        // A separate adapter that records hot-topic taps instead of story taps.
        val keywordAdapter = LandingAdapter(object : LandingAdapter.OnItemClickListener {
            override fun onHotTopicClick(hotTopic: HotTopic) { topics += hotTopic }
        }, object : LandingAdapter.OnItemDisplayListener {})
        val holder = keywordAdapter.onCreateViewHolder(list, KeywordListVH.LAYOUT_ID)
        fun topic(uuid: String) = HotTopic(uuid, title = uuid, screenTheme = ScreenTheme.NEWS_THEME, external = false)
        fun bind(vararg topic: HotTopic) =
            KeywordList("k", topic.toList(), LandingItemAttribute(), TextSize.MEDIUM, emptyList()).displayIn(holder)
        // "old" and then "new" are bound into the same holder, and the tap must reach the topic of
        // the second list.
        bind(topic("old"))
        val second = topic("new")
        bind(second)
        // The holder's view is attached to the activity on its own, so its nested group_tags list
        // can be laid out and clicked.
        activity.setContentView(FrameLayout(activity).apply { addView(holder.itemView) })
        ShadowLooper.idleMainLooper()
        holder.itemView.measure(0, 0)
        holder.itemView.layout(0, 0, 1080, 1920)

        holder.itemView.findViewById<RecyclerView>(R.id.group_tags).getChildAt(0).performClick()

        assertEquals(listOf(second), topics)
    }

    /**
     * Each key of LandingVH.CREATORS is passed as the view type; there is no assertion, so the
     * test passes whenever no creation throws.
     */
    @Test
    fun everyLandingRowTypeGetsItsHolderFromItsLayout() {
        // A layout that lacks a view its holder binds fails here, not on the landing page.
        LandingVH.CREATORS.keys.forEach { adapter.onCreateViewHolder(list, it) }
    }
}
