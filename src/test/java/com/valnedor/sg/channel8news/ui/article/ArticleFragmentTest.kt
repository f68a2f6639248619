package com.valnedor.sg.channel8news.ui.article

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/** The article screen: a story opened in the running app shows its title and body. */
@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun openedArticleShowsItsTitleAndBody() {
        // A newer app version holds the app on its splash screen, which opens the article.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        api.put("v1/article-meta/1001", """[{"web_view":"False","id":"1001","data-theme":"light"}]""")
        api.put("v1/article/1001", """[{"nid":"1001","uuid":"u1001","title":"Harbour opens","categories":[{"tid":"5","name":"新闻"}],
            "content":[{"bundle":"text","body":"<p>The new harbour opened today.</p>"}]}]""")
        val activity = launchMainActivity()
        val splash = await("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }

        splash.openArticleFragment("1001")

        val page = await("the article page") { activity.supportFragmentManager.findArticlePage() }
        await("the article's title and body") {
            val texts = page.view?.texts().orEmpty()
            texts.takeIf { t -> t.any { "Harbour opens" in it } && t.any { "The new harbour opened today." in it } }
        }
    }

    private fun androidx.fragment.app.FragmentManager.findArticlePage(): ArticleFragment? =
        fragments.firstNotNullOfOrNull { it as? ArticleFragment ?: it.childFragmentManager.findArticlePage() }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** Runs the main looper one task at a time (moving its clock on when idle) until [value] gives non-null. */
    private fun <T : Any> await(what: String, value: () -> T?): T {
        val looper = shadowOf(Looper.getMainLooper())
        val deadline = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            if (looper.isIdle) {
                ShadowSystemClock.advanceBy(Duration.ofMillis(10))
                Thread.sleep(5)
            } else {
                looper.runOneTask()
            }
        }
    }
}
