/*
 * Robolectric tests that take the app from launch to its web view screen, then check the URL it
 * loads and how its WebViewClient treats later navigations. openWebView registers an app-info
 * answer with api and launches MainActivity. It waits for the splash fragment, asks it to open the
 * URL, then waits for the web view destination and for a WebView that has loaded something, with
 * each wait made through awaitTaskByTask. request builds main-frame requests whose redirect flag
 * is the inverse of the gesture flag, so one argument chooses between a redirect the page makes
 * itself and a tap.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.launchMainActivity
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's web view, opened as BaseFragment.openWebView opens it. */
@RunWith(RobolectricTestRunner::class)
class WebViewFragmentTest {
    private val api = ApiStandIn()

    @After
    fun close() {
        api.close()
        // Airship is landed after each test so its shared instance does not carry over into the
        // next test's launch.
        UAirship.land()
    }

    @Test
    fun openWebViewShowsThePageWithTheAppCid() {
        val webView = openWebView("https://www.newsportal.example/about")

        // lastLoadedUrl is what the shadow recorded from the last loadUrl; the URL is also the
        // assertion message, so a failure shows what was loaded.
        val loaded = shadowOf(webView).lastLoadedUrl
        // Only the prefix is fixed; whatever follows the cid prefix is not checked.
        assertTrue(loaded, loaded.startsWith("https://www.newsportal.example/about?cid=internal_app-web-view_androidphone_"))
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun aFinishedMeWatchPageKeepsItsPlaceUntilTheUserTaps() {
        val webView = openWebView("https://www.mewatch.sg/watch/1")
        // meWatch pages load as given, without the app's cid.
        assertEquals("https://www.mewatch.sg/watch/1", shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        // Robolectric loads no page, so onPageFinished is called by hand; the rules checked below
        // are those for a page that has finished.
        client.onPageFinished(webView, "https://www.mewatch.sg/watch/1")

        // A redirect the page makes by itself to another host is stopped; a tapped link goes on.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://ads.example/landing", gesture = false)))
        // A redirect within the same host is let through.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://www.mewatch.sg/watch/2", gesture = false)))
        // This tap is what changes the outcome of the next check, so these two steps must stay in
        // this order.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://shop.example/item", gesture = true)))
        // After the user's own navigation, later redirects are the page's to make.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://ads.example/landing", gesture = false)))
    }

    private fun openWebView(url: String): WebView {
        // A newer app version holds the app on its splash screen, which opens the web view.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        val activity = launchMainActivity()
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        // The update dialog holds the app on splash, so the web view is opened from the splash
        // fragment.
        splash.openWebView(url)
        awaitTaskByTask("the web view") {
            activity.requireMainNavController().currentDestination?.takeIf { it.id == R.id.webViewFragment }
        }
        // The WebView can exist before loadUrl runs, so the wait also requires a recorded URL.
        return awaitTaskByTask("the loaded page") {
            activity.findViewById<WebView>(R.id.web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null }
        }
    }

    /**
     * Example: request(url, gesture = false) reports isRedirect true and hasGesture false, the
     * shape of a redirect the page makes itself; gesture = true gives the reverse.
     */
    private fun request(url: String, gesture: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = !gesture
        override fun hasGesture() = gesture
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
