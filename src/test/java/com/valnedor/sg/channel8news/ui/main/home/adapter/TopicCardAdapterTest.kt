/*
 * Checks that TopicCardAdapter shows a topic's articles as rows inside the card's llArticles
 * layout, hides the divider on the first row only, and reports a tapped article through its second
 * callback. The test builds the activity, the RecyclerView and the adapter itself. It submits one
 * TopicWithArticles holding two articles and drains the looper before layout, so that the card is
 * bound when it is read.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.TopicArticle
import com.valnedor.sg.channel8news.content.model.TopicWithArticles
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TopicCardAdapterTest {

    @Test
    fun aTopicCardListsItsArticlesWithDividersBetweenAndOpensTheTappedOne() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val opened = mutableListOf<String?>()
        // The first lambda does nothing here; the second records the nid of each opened article.
        val adapter = TopicCardAdapter({}, { opened += it.nid })
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        // article(2) has nid "n2" and title "标题2", the values the assertions below look for.
        fun article(n: Int) = TopicArticle("n$n", "标题$n", null, null, "2026-01-0$n")
        adapter.submitList(listOf(TopicWithArticles("1", "话题", null, null, listOf(article(1), article(2)))), TextSize.MEDIUM)
        ShadowLooper.idleMainLooper()
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        val rows = list.getChildAt(0).findViewById<LinearLayout>(R.id.llArticles)
        assertEquals(2, rows.childCount)
        assertEquals(View.GONE, rows.getChildAt(0).findViewById<View>(R.id.divider).visibility)
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById<View>(R.id.divider).visibility)
        assertEquals("标题2", rows.getChildAt(1).findViewById<TextView>(R.id.tvArticleTitle).text.toString())
        // The second row is tapped, so the recorded nid must be "n2" and not "n1".
        rows.getChildAt(1).performClick()
        // The looper is drained after the click, so any work the click posted runs before opened
        // is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("n2"), opened)
    }
}
