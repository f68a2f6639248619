/*
 * Runs LandingFragment for a single landing menu inside a fully started MainActivity, with the
 * app's injected components and responses given to ApiStandIn. showLanding sets up the menu, a
 * landing layout holding one component, and that component's details. It then starts MainActivity
 * from the launcher intent, loads the menu through the app's landing repository, and adds a
 * LandingFragment for it to the content view. After that it steps the paused clock until the
 * test's shown check holds or two minutes pass. Each test checks how one component is drawn: a
 * story listing, a masthead banner, a live stream, or a tapped story that navigates to
 * swipeArticleFragment.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.Navigation
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.article.SwipeArticleFragment
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.goOnline
import com.valnedor.sg.channel8news.ui.visibleTexts
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** The home landing page: LandingFragment in MainActivity, injected by the app's components. */
@RunWith(RobolectricTestRunner::class)
class LandingFragmentTest {
    private val api = ApiStandIn()
    /**
     * Set by showLanding, so that close can shut the activity down; it stays null if a test fails
     * before building it.
     */
    private var controller: ActivityController<MainActivity>? = null

    @After
    fun close() {
        // closeAndDrain runs only when showLanding got as far as building the activity.
        controller?.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun landingPageShowsTheStandInsStories() {
        // A dynamic listing in mobile_horizontal view mode with the visible label "头条"; its
        // details give two stories in category tid 5.
        val fragment = showLanding("""{"uuid":"c1","label":"头条","label_display":"visible","type":"dynamic_listing","view_mode":"mobile_horizontal"}""",
            """{"result":{"uuid":"c1","data":[
            {"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}]},{"nid":"102","uuid":"u102","title":"Second","categories":[{"tid":"5","name":"新闻"}]}]}}""",
            shown = { visibleTexts(it.requireView()).containsAll(listOf("头条", "First")) })

        // The component's row with its label and its first story card (the second is off-screen).
        assertTrue(visibleTexts(fragment.requireView()).toString(), visibleTexts(fragment.requireView()).containsAll(listOf("头条", "First")))
    }

    @Test
    fun landingPageShowsItsMasthead() {
        // The masthead details hold one link_with_image item, and the wait looks only for the
        // iv_banner view to exist.
        val fragment = showLanding("""{"uuid":"c1","type":"masthead_image","view_mode":"mobile"}""",
            """{"result":{"id":"c1","link":{"ID":21},"data":[{"id":"b1","bundle":"link_with_image","absolute_url":"/special"}]}}""",
            shown = { it.view?.findViewById<View>(R.id.iv_banner) != null })

        // The masthead component becomes the page's banner row.
        assertNotNull(fragment.requireView().findViewById<View>(R.id.iv_banner))
    }

    @Test
    fun landingPageShowsItsLiveStream() {
        // The livestream block carries its data inside the component itself, so its details are
        // the empty object "{}".
        val fragment = showLanding("""{"uuid":"c1","type":"livestream_block","livestream_data":{"mid":5,"title":"直播频道","nid":"77","playing_now":true}}""",
            "{}", shown = { visibleTexts(it.requireView()).contains("直播频道") })

        // The livestream block becomes the stream's row.
        assertTrue(visibleTexts(fragment.requireView()).toString(), visibleTexts(fragment.requireView()).containsAll(listOf("Now Playing", "直播频道")))
    }

    @Test
    fun tappingAStoryOpensItsArticle() {
        // The article meta for 101 has web_view "False", and the tap is expected to end on
        // swipeArticleFragment.
        api.put("v1/article-meta/101", """[{"web_view":"False","id":"101","data-theme":"light"}]""")
        val fragment = showLanding("""{"uuid":"c1","label":"头条","type":"dynamic_listing","view_mode":"mobile_horizontal"}""",
            """{"result":{"uuid":"c1","data":[{"nid":"101","uuid":"u101","title":"First","categories":[{"tid":"5","name":"新闻"}]}]}}""", shown = { visibleTexts(it.requireView()).contains("First") })
        // The page sits in the activity's content; it navigates with the app's main controller.
        val navController = (fragment.requireActivity() as MainActivity).requireMainNavController()
        // The fragment sits in the content view and not under the nav host, so its view is given
        // the main controller directly; a controller lookup from any view under it then finds this
        // one.
        Navigation.setViewNavController(fragment.requireView(), navController)

        // Walks up from the "First" TextView through its parents to the first clickable view and
        // clicks it.
        generateSequence(find(fragment.requireView(), "First")) { it.parent as? View }.first { it.isClickable }.performClick()

        // Polls for up to 30 seconds.
        val deadline = System.currentTimeMillis() + 30_000
        // Each round advances the main looper by 100 ms until the current destination is
        // swipeArticleFragment, whose back-stack entry is read below.
        while (navController.currentDestination?.id != R.id.swipeArticleFragment && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // KEY_STORY_ID must hold "101", the nid of the tapped story.
        assertEquals("101", navController.currentBackStackEntry?.arguments?.getString(SwipeArticleFragment.KEY_STORY_ID))
    }

    /** MainActivity with one landing menu whose page holds [component], detailed by [details]. */
    private fun showLanding(component: String, details: String, shown: (LandingFragment) -> Boolean): LandingFragment {
        // One enabled menu with ID 11 and apiType landing_page, so the menu list below has exactly
        // the one entry that single() needs.
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11}]""")
        // Landing 11 holds one layout section whose only component is the test's JSON; that
        // component's uuid c1 must match the component path below.
        api.put("v1/landing/11", """{"result":{"uuid":"m1","title":"新闻","layout":[{"layout_section":{"layoutId":"a","component":[$component]}}]}}""")
        api.put("v1/component/c1", details)
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        // The main tabs keep every tab root alive, and an off-screen tab's loading spinner runs
        // forever: frames come only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        // The launcher intent opens MainActivity the way the app is started; the !! fails if the
        // package has no launcher entry.
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // controller is stored before setup, so close can reach the activity even if setup throws.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).also { controller = it }.setup().get()
        // The landing repository comes from the app's generated component and is not built by
        // hand.
        val landingRepository = ((app as MainApp).generatedComponent() as MainAppSingletonComponent).landingRepositoryProvider.get()
        // fetchLanding is awaited first, so that the first value of the menu flow holds the
        // stubbed menu; single fails unless exactly one menu came back.
        @Suppress("UNCHECKED_CAST")
        val menu = runBlocking {
            landingRepository.fetchLanding()
            (landingRepository.getHomeMenuList().first() as List<HomeMenu>).single()
        }

        // The fragment is added straight into the content view with commitNow, so its view exists
        // when the wait loop starts.
        val fragment = LandingFragment.newInstance(menu)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Waits up to two minutes; each round advances the paused main looper by 100 ms and sleeps
        // 50 ms of real time so work on other threads can finish.
        val deadline = System.currentTimeMillis() + 120_000
        while (!shown(fragment) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The fragment is returned even if shown never held, so the calling test's own assertion
        // reports the failure.
        return fragment
    }

    /**
     * Searches depth-first, children in order, and returns the first TextView whose text equals
     * text, or null if none does.
     */
    private fun find(view: View, text: String): View? = when (view) {
        is TextView -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
