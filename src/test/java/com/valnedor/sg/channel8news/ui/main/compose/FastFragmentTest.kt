/*
 * Exercises FastFragment in its own tab host. Each test gives api menu, translated path, landing
 * and component JSON, launches MainActivity held at splash, and fetches the landing through the
 * app's singleton LandingRepository provider. It then adds a SubNavHostFragment for fast_nav_graph
 * over the content view. Compose content is read through the semantics of every RootForTest view
 * under the host, and clicks invoke the OnClick semantics action directly. await drains the main
 * looper in rounds until a condition yields a value or 30 seconds pass. The story test instead
 * runs one task at a time so it can stop as soon as the article destination appears.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.analytics.mixpanel.MixPanelKeys
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.fast.models.FastContentState
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The FAST tab: FastFragment as the main pager hosts it, showing the cards of the menu's FAST url. */
@RunWith(RobolectricTestRunner::class)
class FastFragmentTest {
    private val api = ApiStandIn()
    /**
     * Null until openFastTab builds the activity, so close skips it for a test that failed
     * earlier.
     */
    private var activity: ActivityController<MainActivity>? = null

    @After
    fun close() {
        activity?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun fastTabShowsTheFirstCardOfTheNewsMenu() {
        val host = openFastTab()
        // Waits until the first card's title is among the host's Compose texts.
        val texts = await("the first card") { texts(host.requireView()).takeIf { "第一则" in it } }

        assertEquals(R.id.fastFragment, host.navController.currentDestination?.id)
        // The first card with its body; the second card waits on the next page.
        assertTrue(texts.toString(), "摘要一" in texts && "第二则" !in texts)
    }

    @Test
    fun aCardsFullArticleLinkOpensItsStoryInPlaceOfTheTab() {
        // Meta for story 1, the nid of the first card, whose full article link the test clicks.
        api.put("v1/article-meta/1", """[{"web_view":"False","id":"1","data-theme":"light"}]""")
        val host = openFastTab()
        val fullArticle = await("the full article link") {
            // The node must both show 全文 and carry a click action; a node with the text alone does
            // not match.
            semantics(host.requireView()).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "全文" } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }

        // Invokes the click handler straight from semantics, with no touch event; action is
        // nullable, so the !! throws if the action holds no function.
        fullArticle.config[SemanticsActions.OnClick].action!!.invoke()
        // One main-looper task at a time: the story's pages (ArticleFragment) are not built yet, so
        // the check stops before its pager lays them out.
        val deadline = System.currentTimeMillis() + 30_000
        var entry = host.navController.currentBackStackEntry!!
        while (entry.destination.id != R.id.swipeArticleFragment) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the story" }
            // Runs one queued task when there is one, otherwise sleeps 20 ms so the API threads
            // can post more.
            if (!shadowOf(Looper.getMainLooper()).isIdle) shadowOf(Looper.getMainLooper()).runOneTask() else Thread.sleep(20)
            // Read again each round, because navigating pushes a new entry.
            entry = host.navController.currentBackStackEntry!!
        }

        assertEquals("1", entry.arguments?.getString(SwipeArticleFragment.KEY_STORY_ID))
        // The trigger action passed to the story must be MixPanelKeys' FAST value.
        assertEquals(MixPanelKeys.TriggerAction.FAST.triggerAction, entry.arguments?.getString(SwipeArticleFragment.KEY_OPENED_FROM_TRIGGER_ACTION))
        // The story replaces the FAST page: back leaves the tab graph's root.
        assertEquals(listOf(R.id.fast_nav_graph, R.id.swipeArticleFragment),
            host.navController.currentBackStack.value.map { it.destination.id })
    }

    @Test
    fun retryOnAnEmptyFeedEndsItsLoading() {
        // The FAST url leads to no landing page: the feed is empty.
        val host = openFastTab(translation = "{}")
        val retry = await("the retry button") {
            semantics(host.requireView()).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Retry" } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        // Looked up before the click; the host's primary navigation fragment is the FastFragment
        // its graph starts at.
        val fast = host.childFragmentManager.primaryNavigationFragment as FastFragment

        retry.config[SemanticsActions.OnClick].action!!.invoke()

        // Read right after the click, before the looper runs again, so the retry must already have
        // set LOADING.
        assertEquals(FastContentState.LOADING, fast.fastViewModel.uiState.value.contentState)
        // The empty feed must then bring the state back to EMPTY.
        await("the empty feed again") { fast.fastViewModel.uiState.value.contentState.takeIf { it == FastContentState.EMPTY } }
        assertTrue("Retry" in await("the retry button again") { texts(host.requireView()).takeIf { "Retry" in it } })
    }

    /**
     * translation is the JSON answered for the fast-url path; the default names entity 88, whose
     * landing is put below.
     */
    private fun openFastTab(translation: String = """{"entity":{"id":"88"}}"""): SubNavHostFragment {
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        // One enabled menu, 新闻, whose fast-url fast-news is the path translated next.
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11,"fast-url":"fast-news"}]""")
        api.put("router/translate-path/path=fast-news", translation)
        // Landing 88 has one component, c1, with view mode fast.
        api.put("v1/landing/88", """{"result":{"layout":[{"layout_section":{"layoutId":"l1","component":[
            {"uuid":"c1","label":"新闻","type":"fast_category","view_mode":"fast","weight":0}]}}]}}""")
        // Two stories in c1; the first test expects the first card's title and summary but not the
        // second card's title.
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"1","uuid":"s1","title":"第一则","fast":{"field_tldr_shorts":"摘要一"}},
            {"nid":"2","uuid":"s2","title":"第二则","fast":{"field_tldr_shorts":"摘要二"}}]}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is stored in the field before get(), so close can shut it down even if a
        // later step throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { activity = it }.get()
        // Fetches the landing once on the test thread, blocking until done, before the tab is
        // added; the repository comes from the app's generated singleton component.
        runBlocking {
            ((app as MainApp).generatedComponent() as MainAppSingletonComponent).landingRepositoryProvider.get().fetchLanding()
        }

        // The main pager's host for the FAST tab: the tab graph starting at FastFragment.
        val host = SubNavHostFragment.create(R.navigation.fast_nav_graph, null, R.id.fastFragment)
        // commitNow attaches the host at once, so its view and nav controller exist when it is
        // returned.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        return host
    }

    /** The merged semantics nodes of the Compose views under [view]. */
    private fun semantics(view: View): List<SemanticsNode> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true)
        is ViewGroup -> (0 until view.childCount).flatMap { semantics(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts the Compose views under [view] show. */
    private fun texts(view: View): List<String> =
        semantics(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Runs the main looper until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        // A deadline in wall-clock time, not looper time.
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            // The value is checked before any looper run, so a value already shown returns at
            // once.
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // Runs every due main-looper task, then sleeps so the API threads can post their
            // replies.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
