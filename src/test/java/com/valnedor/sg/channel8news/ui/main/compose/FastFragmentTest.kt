package com.valnedor.sg.channel8news.ui.main.compose

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.MainApp
import com.valnedor.sg.channel8news.MainAppSingletonComponent
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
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

/** The FAST tab: FastFragment as the main pager hosts it, showing the cards of the menu's FAST url. */
@RunWith(RobolectricTestRunner::class)
class FastFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun fastTabShowsTheFirstCardOfTheNewsMenu() {
        // A newer app version holds the splash, so only the tab added below runs.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/menu/mobile-menu", """[{"uuid":"m1","title":"新闻","uri":"/mobile-news","weight":0,"enabled":true,
            "data-theme":"light","apiType":"landing_page","ID":11,"fast-url":"fast-news"}]""")
        api.put("router/translate-path/path=fast-news", """{"entity":{"id":"88"}}""")
        api.put("v1/landing/88", """{"result":{"layout":[{"layout_section":{"layoutId":"l1","component":[
            {"uuid":"c1","label":"新闻","type":"fast_category","view_mode":"fast","weight":0}]}}]}}""")
        api.put("v1/component/c1", """{"result":{"uuid":"c1","data":[
            {"nid":"1","uuid":"s1","title":"第一则","categories":[{"tid":"5","name":"新加坡"}],"fast":{"field_tldr_shorts":"摘要一"}},
            {"nid":"2","uuid":"s2","title":"第二则","fast":{"field_tldr_shorts":"摘要二"}}]}}""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        runBlocking {
            ((app as MainApp).generatedComponent() as MainAppSingletonComponent).landingRepositoryProvider.get().fetchLanding()
        }

        // The main pager's host for the FAST tab: the tab graph starting at FastFragment.
        val host = SubNavHostFragment.create(R.navigation.fast_nav_graph, null, R.id.fastFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val texts = await("the first card") { texts(host.requireView()).takeIf { "第一则" in it } }

        assertEquals(R.id.fastFragment, host.navController.currentDestination?.id)
        // The first card with its body; the second card waits on the next page.
        assertTrue(texts.toString(), "摘要一" in texts && "第二则" !in texts)
    }

    /** The texts the Compose views under [view] show. */
    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper until [value] gives non-null; the API answers on its own threads. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
