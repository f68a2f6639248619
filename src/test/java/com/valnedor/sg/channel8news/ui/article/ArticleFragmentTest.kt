/*
 * Exercises the article screen in a running MainActivity. Each test holds the app on its splash
 * with a newer app-info version, opens an article through SplashFragment.openArticleFragment, then
 * finds the ArticleFragment anywhere in the fragment tree. It then waits task by task for the
 * texts or views under check. One api serves the whole class, and @BeforeClass also sets the
 * recommendation SDK's system properties. Each test puts the answers for its own article id, from
 * 1001 to 1006. Besides title and body, the tests cover a long split body, the recommendation row,
 * a paid recommendation, the dictionary opened from a selection, and the text-size popup.
 */
package com.valnedor.sg.channel8news.ui.article

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.di.module.NetworkModule
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.common.customview.CustomSelectableHtmlTextView
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock

/** The article screen: a story opened in the running app shows its title and body. */
@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    companion object {
        /**
         * Shared by every test in the class and created before any activity starts. Each test uses
         * its own article id.
         */
        private lateinit var api: ApiStandIn

        /** Started before the app, whose recommendations SDK takes its settings at start. */
        @BeforeClass
        @JvmStatic
        fun start() {
            api = ApiStandIn()
            // The SDK's base URL is the API URL property's value followed by recommendations,
            // which is the path the recommendation tests put answers on.
            System.setProperty("melsadex.api.url", System.getProperty(NetworkModule.API_URL_PROPERTY) + "recommendations")
            // Read together with the URL when the app starts, so both must be set before the first
            // launch.
            System.setProperty("melsadex.partner.key", "partner-1")
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            api.close()
            // Both properties are cleared after the class, so other test classes start without
            // them.
            System.clearProperty("melsadex.api.url")
            System.clearProperty("melsadex.partner.key")
        }
    }

    @After
    fun close() {
        // Runs after each test. The api stays open until the class ends.
        UAirship.land()
    }

    @Test
    fun openedArticleShowsItsTitleAndBody() {
        // A newer app version holds the app on its splash screen, which opens the article.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        // The article-meta answer has web_view False, and the test expects a native article page.
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"light"}]""")
        api.put("v1/article/1001", """[{"nid":"1001","uuid":"u1001","title":"Harbour opens","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>The new harbour opened today.</p>"}]}]""")
        val activity = launchMainActivity()
        // The splash is the nav host's primaryNavigationFragment. The cast gives null until it is
        // a SplashFragment, so the wait goes on.
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        // Called directly on the fragment with the article id, whose meta and article answers were
        // put above.
        splash.openArticleFragment("1001")

        // Found through child managers at any depth, not only at the activity's top level.
        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }
        awaitTaskByTask("the article's title and body") {
            // view is null until the fragment creates it, and orEmpty keeps the wait going.
            val texts = page.view?.texts().orEmpty()
            texts.takeIf { t -> t.any { "Harbour opens" in it } && t.any { "The new harbour opened today." in it } }
        }
    }

    @Test
    fun aLongArticleShowsItsLeadAndEveryParagraph() {
        // Over 3000 characters, so the body is split: a bare lead line and one block of two paragraphs.
        val sea = "Sea ".repeat(400).trim()
        // Each string is 400 four-character words minus the trailing space, 1599 characters. The
        // two together come to 3198, so the body is over 3000.
        val sky = "Sky ".repeat(400).trim()
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1006", """[{"web_view":"False","id":"1006","data-theme":"light"}]""")
        api.put("v1/article/1006", """[{"nid":"1006","uuid":"u1006","title":"Coastline","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"Lead line.<div><p>$sea</p><p>$sky</p></div>"}]}]""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1006")

        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }
        awaitTaskByTask("the lead and both paragraphs") {
            val texts = page.view?.texts().orEmpty()
            // Each paragraph must appear whole inside one text view, not cut across several.
            texts.takeIf { t -> t.any { "Lead line." in it } && t.any { sea in it } && t.any { sky in it } }
        }
    }

    @Test
    fun recommendationRowShowsTheServersItems() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1003", """[{"web_view":"False","id":"1003","data-theme":"light"}]""")
        api.put("v1/article/1003", """[{"nid":"1003","uuid":"u1003","title":"Night market","link":"https://news.example/night-market-1003",
            "categories":[{"tid":"5","name":"新闻"}],"content":[{"bundle":"text","body":"<p>Stalls open late.</p>"}]}]""")
        // Two recommendations. The test needs both labels in the row.
        api.put("recommendations", """{"requestId":"r1","recommendations":[
            {"content":"Hawker guide","url":"https://rec.example/1","origUrl":"https://rec.example/1","sourceName":"Food"},
            {"content":"Weekend walks","url":"https://rec.example/2","origUrl":"https://rec.example/2","sourceName":"Life"}]}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1003")
        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }

        val row = awaitTaskByTask("the recommendation row") {
            // The row's texts, waited on until the list has bound at least one item.
            page.view?.findViewById<View>(R.id.melsadexContentRecyclerView)?.texts()?.takeIf { it.isNotEmpty() }
        }
        // The message prints the row's texts when a label is missing.
        assertTrue(row.toString(), row.containsAll(listOf("Hawker guide", "Weekend walks")))
    }

    @Test
    fun paidRecommendationOpensInTheBrowser() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1004", """[{"web_view":"False","id":"1004","data-theme":"light"}]""")
        api.put("v1/article/1004", """[{"nid":"1004","uuid":"u1004","title":"Rain ahead","link":"https://news.example/rain-ahead-1004","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>Showers all week.</p>"}]}]""")
        api.put("recommendations", """{"requestId":"r2","recommendations":[
            {"content":"Our weather desk","url":"https://rec.example/3","origUrl":"https://news.example/weather-desk","sourceName":"News"},
            {"content":"Umbrellas on sale","url":"https://ads.example/click/4","origUrl":"https://shop.example/umbrellas","sourceName":"Shop","paid":true}]}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1004")
        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }
        val paid = awaitTaskByTask("the paid recommendation") {
            // The clickable view whose texts include the paid item's label: the item's own row,
            // not a text inside it.
            page.view?.findViewById<View>(R.id.melsadexContentRecyclerView)?.let { find(it) { v -> v.hasOnClickListeners() && "Umbrellas on sale" in v.texts() } }
        }
        val started = shadowOf(activity.application)
        // Drains any activity starts already recorded, so the next one read is the one this click
        // caused.
        while (started.nextStartedActivity != null) Unit

        paid.performClick()

        // Waits until the click has started an activity.
        val intent = awaitTaskByTask("the browser") { started.nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The started intent carries the paid item's url.
        assertEquals("https://ads.example/click/4", intent.dataString)
    }

    @Test
    fun dictionaryShowsTheDefinitionOfASelectedWord() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1002", """[{"web_view":"False","id":"1002","data-theme":"light"}]""")
        api.put("v1/article/1002", """[{"nid":"1002","uuid":"u1002","title":"渡轮开航","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>渡轮今天开航。</p>"}]}]""")
        // The answer sits on the path with the raw character 渡, the one the long press selects.
        api.put("v1/oxford-definition/渡", """{"word":"渡","results":[{"lexicalEntries":[{"entries":[
            {"pronunciations":[{"phoneticSpelling":"dù"}],"senses":[{"definitions":["过河；横过水面"]}]}]}]}]}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1002")
        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }
        val paragraph = awaitTaskByTask("the paragraph") {
            // Waits until the paragraph is laid out, so its padding and text positions are final
            // before the touch.
            page.view?.let { find(it) { v -> v is CustomSelectableHtmlTextView && "渡轮今天开航" in v.text } as CustomSelectableHtmlTextView? }?.takeIf { it.isLaidOut }
        }

        // A long press on the first character selects it, and the menu over it offers 词典.
        val x = paragraph.totalPaddingLeft + 4f
        // 4 px in from the text area's top-left corner falls on the first character, 渡.
        val y = paragraph.totalPaddingTop + 4f
        // The down event alone starts the long-press timer.
        paragraph.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
        // Moves the clock past the long-press timeout by 100 ms. The idle then runs the long-press
        // callback that selects the word.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        shadowOf(Looper.getMainLooper()).idle()
        paragraph.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // The selection menu shows as a popup window on the application, not as a dialog.
        val menu = awaitTaskByTask("the selection menu") { shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing } }
        menu.contentView.findViewById<View>(R.id.tv_dictionary).performClick()

        val sheet = awaitTaskByTask("the dictionary sheet") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        // Waits until the definition list's adapter has at least one entry.
        val definitions = awaitTaskByTask("the definition") { sheet.findViewById<ListView>(R.id.lv_definition)?.adapter?.takeIf { it.count > 0 } }
        // The sheet's heading shows the selected word.
        assertEquals("渡", sheet.findViewById<TextView>(R.id.text).text.toString())
        // Rendering row 0 through the adapter gives its texts, whether or not the list has laid
        // the row out.
        assertTrue(definitions.getView(0, null, sheet.findViewById(R.id.lv_definition)).texts().any { "过河；横过水面" in it })
    }

    @Test
    fun aTapOnTheLargestTextSizeEnlargesTheBody() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1005", """[{"web_view":"False","id":"1005","data-theme":"light"}]""")
        api.put("v1/article/1005", """[{"nid":"1005","uuid":"u1005","title":"Tide tables","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>High tide comes at noon.</p>"}]}]""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1005")
        val page = awaitTaskByTask("the article page") { activity.supportFragmentManager.findArticlePage() }
        // Re-finds the body on each call, so a view re-rendered after the size change is still
        // found.
        val body = { page.view?.let { find(it) { v -> v is CustomSelectableHtmlTextView && "High tide comes at noon." in v.text } as CustomSelectableHtmlTextView? } }
        // The body's size in pixels before the change, compared with the size after.
        val before = awaitTaskByTask("the body") { body()?.takeIf { it.isLaidOut } }.textSize

        // 字号 opens the popup; a tap at the last (largest) size's place on screen picks it.
        activity.findViewById<View>(R.id.btn_text_size).performClick()
        val popup = awaitTaskByTask("the popup") { shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing } }
        val largest = awaitTaskByTask("the laid out sizes") {
            // The last child of the size options group is the largest size, and it is read only
            // once the group is laid out.
            popup.contentView.findViewById<ViewGroup>(R.id.rg_text_scale_options).takeIf { it.isLaidOut }?.let { it.getChildAt(it.childCount - 1) }
        }
        // Window coordinates, because the events go to the popup's root view and not the
        // activity's.
        val xy = IntArray(2).also(largest::getLocationInWindow)
        val x = xy[0] + largest.width / 2f
        val y = xy[1] + largest.height / 2f
        val down = SystemClock.uptimeMillis()
        popup.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up comes 50 ms after the down at the same point, well under the long-press timeout,
        // so it reads as a tap.
        popup.contentView.rootView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0))

        // Passes only once the body's text size is strictly greater than before.
        awaitTaskByTask("the enlarged body") { body()?.takeIf { it.textSize > before } }
    }

    /**
     * Depth first, the view itself before its children. Returns the first match or null.
     */
    private fun find(view: View, test: (View) -> Boolean): View? = when {
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    /**
     * Checks each fragment, then that fragment's child fragments, so a nested ArticleFragment is
     * found.
     */
    private fun androidx.fragment.app.FragmentManager.findArticlePage(): ArticleFragment? =
        fragments.firstNotNullOfOrNull { it as? ArticleFragment ?: it.childFragmentManager.findArticlePage() }

    /**
     * Texts of every TextView under this view, in child order, whether the view is shown or not.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
