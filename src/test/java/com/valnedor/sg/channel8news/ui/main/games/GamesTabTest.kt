package com.valnedor.sg.channel8news.ui.main.games

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.closeAndDrain
import com.valnedor.sg.channel8news.ui.main.SubNavHostFragment
import java.time.Duration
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

/** The games tab: the overview lists the API's games, which open in the game screens' web view. */
@RunWith(RobolectricTestRunner::class)
class GamesTabTest {
    private val api = ApiStandIn()
    private lateinit var activity: ActivityController<MainActivity>
    private lateinit var host: SubNavHostFragment

    @After
    fun close() {
        activity.closeAndDrain()
        api.close()
        UAirship.land()
    }

    @Test
    fun aGameCardOnTheGamesTabOpensTheGameInItsWebView() {
        openGamesTab()
        val texts = await("the game cards") { texts(host.requireView()).takeIf { "Sudoku" in it } }
        // The title bar, the description header and each card under its heading (else its title).
        assertTrue(texts.toString(), texts.containsAll(listOf("Games", "Play a new puzzle every day.", "字谜", "Sudoku")))
        assertTrue(texts.indexOf("字谜") < texts.indexOf("Sudoku"))

        click("字谜")
        val url = loadedUrl()

        assertEquals(R.id.gameDetailFragment, host.navController.currentDestination?.id)
        assertEquals("https://g.example/w?set=abc", url)
        // The game's own page: its title, back and archive in the bar, its description above.
        assertTrue(texts(host.requireView()).containsAll(listOf("Back", "字谜", "Archive", "Find the word.")))
    }

    @Test
    fun aLevelChosenForALeveledGameOpensThatLevelsGame() {
        openGamesTab()
        click("Sudoku")
        // Only the levels with an iframe are offered: no medium.
        val levels = await("the levels") { texts(host.requireView()).takeIf { "Easy" in it } }
        assertEquals(R.id.gameLevelsFragment, host.navController.currentDestination?.id)
        assertTrue(levels.toString(), "Hard" in levels && "Medium" !in levels)

        click("Hard")

        assertEquals("https://g.example/s-hard", loadedUrl())
        assertEquals(R.id.gameDetailFragment, host.navController.currentDestination?.id)
    }

    @Test
    fun aGamesArchiveOpensItsArchivePage() {
        openGamesTab()
        click("字谜")
        loadedUrl()
        click("Archive")

        assertEquals("https://g.example/w-archive", loadedUrl { it != "https://g.example/w?set=abc" })
        assertEquals(R.id.gameArchiveFragment, host.navController.currentDestination?.id)
    }

    private fun openGamesTab() {
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/games", """{"globals": {"games_landing_url": "/games"}, "games": [
            {"game_title": "Word", "game_heading": "字谜", "game_description": "Find the word.",
             "game_iframe": "https://g.example/w?set=abc", "game_archive_iframe": "https://g.example/w-archive"},
            {"game_title": "Sudoku", "game_levels": true, "game_easy": {"game_iframe": "https://g.example/s-easy"},
             "game_hard": {"game_iframe": "https://g.example/s-hard"}}]}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // The main pager's host for the games tab: the tab graph starting at GamesOverviewFragment.
        host = SubNavHostFragment.create(R.navigation.games_nav_graph, null, R.id.gamesOverviewFragment)
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    }

    /** Clicks the clickable Compose node that shows [text], once it is there. */
    private fun click(text: String) {
        val node = await(text) {
            semantics(host.requireView()).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The url that the shown web view loads (the game screens make one each). */
    private fun loadedUrl(accept: (String) -> Boolean = { true }): String = await("a web view's page") {
        host.view?.let { webViews(it) }?.firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl?.takeIf(accept) }
    }

    private fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The merged semantics nodes of the Compose views under [view]. */
    private fun semantics(view: View): List<SemanticsNode> =
        roots(view).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    /** The texts the Compose views under [view] show. */
    private fun texts(view: View): List<String> =
        semantics(view).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Runs the main looper until [value] gives non-null; the API answers on its own threads.
     * Robolectric draws no frames, and Compose lays out new content (a lazy grid's items) when it
     * draws: each round lays the Compose views out, as Compose's own test rule does.
     */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what: ${host.view?.let { texts(it) }} ${host.childFragmentManager.fragments.firstOrNull()?.let { androidx.lifecycle.ViewModelProvider(it)[GamesViewModel::class.java].gamesLiveData.value }}" }
            // One task at a time, the clock moving on to each: the loading spinners ask for frames
            // without end, so the looper is never idle for long.
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.nextScheduledTaskTime == Duration.ZERO) Thread.sleep(20) else looper.runOneTask()
            host.view?.let { view -> roots(view).forEach { it.measureAndLayoutForTest() } }
        }
    }
}
