package com.valnedor.sg.channel8news.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.tabs.TabLayout
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.article.ArticleFragment
import com.valnedor.sg.channel8news.ui.astrology.AstrologyLandingFragment
import com.valnedor.sg.channel8news.ui.main.home.listing.category_listing.CategoryListingFragment
import com.valnedor.sg.channel8news.ui.main.home.tab.LandingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** An https link on the manifest's host opens the app on the page the link names, from any tab. */
@RunWith(RobolectricTestRunner::class)
class MainActivityDeepLinkTest {
    private val api = ApiStandIn()
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun articleLinkOpensTheArticle() {
        homeTab()
        article()
        val activity = open("https://www.newsportal.example/news/harbour-opens")

        awaitArticle(activity)
        // The article hides the main tabs' bar; back on the landing page, it shows again.
        val tabs = activity.findViewById<View>(R.id.main_tab_layout)
        assertFalse(tabs.isShown)
        activity.onBackPressedDispatcher.onBackPressed()
        awaitTaskByTask("the bottom tabs") { tabs.takeIf { it.isShown } }
    }

    @Test
    fun pushLinkOpensTheArticleInTheRunningApp() {
        homeTab()
        article()
        val activity = open(null)
        awaitTaskByTask("the home tab's landing page") { activity.supportFragmentManager.find<LandingFragment>()?.takeIf { it.isResumed } }
        // The user is on the listen tab when the push comes.
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab_layout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == activity.getString(R.string.bottom_nav_tab_podcast) }.view.performClick()
        awaitTaskByTask("the listen tab") { activity.supportFragmentManager.find<LandingFragment>()?.takeIf { !it.isResumed } }

        // A push is opened as the push receiver starts the app: its link, marked as from the app's push.
        controller!!.newIntent(Intent(activity, MainActivity::class.java)
            .setData(Uri.parse("https://www.newsportal.example/news/harbour-opens?isApp=1")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        awaitArticle(activity)
        // The app counts the visit as coming from a push while it opens the push's link.
        assertEquals(MixPanelKeys.EntrySource.PUSH.launchType, activity.navigationViewModel.entrySource)
        assertEquals(true, activity.mainViewModel.isProcessingNotificationLink.value)
    }

    @Test
    fun categoryLinkOpensTheCategorysListing() {
        homeTab()
        api.put("router/translate-path/path=/finance", """{"entity":{"type":"taxonomy_term","bundle":"category","id":"12","uuid":"cat-u"}}""")
        api.put("v1/category/12", """{"results":[{"tid":"12","uuid":"cat-u","name":"财经","name_english":"Finance","url":"/finance"}]}""")
        api.put("v1/entity-list/category/12/page=0", """{"uuid":"list-u","results":[{"nid":"601","uuid":"s1","title":"股市收高"}]}""")
        api.put("v1/entity-list/category/12", """{"results":[]}""")
        val activity = open("https://www.newsportal.example/finance")

        awaitTaskByTask("the category's stories") {
            activity.supportFragmentManager.find<CategoryListingFragment>()?.view?.texts()?.takeIf { "股市收高" in it }
        }
    }

    @Test
    fun horoscopeLinkOnTheVibesHostOpensTheHoroscopeLanding() {
        homeTab()
        api.put("router/translate-path/path=/horoscope", """{"entity":{"type":"taxonomy_term","bundle":"horoscope","id":"7"}}""")
        api.put("v1/entity-list/horoscope", """{"uuid":"landing-1","result":[
            {"tid":"1","term_name":"白羊座","parent_term":"Horoscope","related_content_id":"201"},
            {"tid":"9","term_name":"鼠","parent_term":"Zodiac","related_content_id":"301"}]}""")
        val activity = open("https://vibes.newsportal.example/horoscope")

        awaitTaskByTask("the horoscope signs") {
            activity.supportFragmentManager.find<AstrologyLandingFragment>()?.view?.texts()?.takeIf { "白羊座" in it && "鼠" !in it }
        }
    }

    /** The home tab's landing page, where the app's routes land once the splash is done. */
    private fun homeTab() {
        api.put("v1/app-info", """{"app_updates":{"android_version":"235","message":""}}""")
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[]}}""")
    }

    /** The article at /news/harbour-opens. */
    private fun article() {
        api.put("router/translate-path/path=/news/harbour-opens", """{"entity":{"type":"node","bundle":"article","id":"1001","uuid":"u1001"}}""")
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"light"}]""")
        api.put("v1/article/1001", """[{"nid":"1001","uuid":"u1001","title":"Harbour opens","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>The new harbour opened today.</p>"}]}]""")
    }

    private fun awaitArticle(activity: MainActivity) = awaitTaskByTask("the article's title and body") {
        activity.supportFragmentManager.find<ArticleFragment>()?.view?.texts()
            ?.takeIf { t -> t.any { "Harbour opens" in it } && t.any { "The new harbour opened today." in it } }
    }

    /** Starts the activity that the package manager picks for [link] (else the launcher's), as a browser or the launcher hands it on. */
    private fun open(link: String?): MainActivity {
        // Every tab root stays alive, and an off-screen tab's loading spinner asks for frames forever:
        // frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        val intent = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val resolved = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, resolved.name)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
    }

    private inline fun <reified F : Fragment> FragmentManager.find(): F? = all().firstNotNullOfOrNull { it as? F }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
