/*
 * Opens an article whose metadata marks it as a web page and checks the generic web view that
 * shows it. openWebArticle keeps the app on its splash screen by reporting a newer app version. It
 * then serves metadata for article 1002 that points at link, asks the splash fragment to open that
 * article and waits until the web view has loaded link. Since Robolectric loads no pages, the
 * tests call the web view client's callbacks themselves and check which views show. This covers a
 * page shown, two failed loads that bring up the unavailable page, and closing back to the splash
 * screen.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.webkit.WebView
import com.urbanairship.UAirship
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.repository.ApiStandIn
import com.valnedor.sg.channel8news.ui.MainActivity
import com.valnedor.sg.channel8news.ui.awaitTaskByTask
import com.valnedor.sg.channel8news.ui.splash.SplashFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The generic web view, opened as BaseFragment opens an article whose metadata says it is a web page. */
@RunWith(RobolectricTestRunner::class)
class GenericWebViewFragmentTest {
    private val api = ApiStandIn()
    private val link = "https://partner.example/story/1002"

    @After
    fun close() {
        api.close()
        UAirship.land()
    }

    @Test
    fun aWebArticleShowsItsPageInTheGenericWebView() {
        val activity = openWebArticle()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        // Reporting the page as visible should leave the not-found view hidden and the button bar
        // shown.
        shadowOf(webView).webViewClient.onPageCommitVisible(webView, link)

        assertEquals(View.GONE, activity.findViewById<View>(R.id.page_not_found).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.button_container).visibility)
    }

    @Test
    fun aPageThatFailsTwiceShowsTheUnavailablePage() {
        val activity = openWebArticle()
        val first = activity.findViewById<WebView>(R.id.web_view)

        // One host-lookup failure for the main page.
        shadowOf(first).webViewClient.onReceivedError(first, request(link), offline)
        // The first failure loads the page again in a fresh web view.
        val second = activity.findViewById<WebView>(R.id.web_view)
        // The fragment swaps in a new WebView rather than reusing the failed one, and loads link
        // again.
        assertNotSame(first, second)
        assertEquals(link, shadowOf(second).lastLoadedUrl)
        // A second failure, now in the replacement web view.
        shadowOf(second).webViewClient.onReceivedError(second, request(link), offline)

        // After two failures the unavailable page shows and the web view is hidden.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.page_not_found).visibility)
        assertEquals(View.GONE, second.visibility)
    }

    @Test
    fun closeReturnsToTheScreenThatOpenedThePage() {
        val activity = openWebArticle()

        // Close should pop the web view and return to the splash screen that opened it.
        activity.findViewById<View>(R.id.close).performClick()

        awaitTaskByTask("the splash screen again") {
            activity.requireMainNavController().currentDestination?.takeIf { it.id == R.id.splashFragment }
        }
    }

    /** The splash screen opens article 1002, whose metadata sends it to the web view at [link]. */
    private fun openWebArticle(): MainActivity {
        // A newer app version holds the app on its splash screen.
        api.put("v1/app-info", """{"app_updates":{"android_version":"236","message":"Please update"}}""")
        // web_view "True" with a link is what sends this article to the web view at link.
        api.put("v1/article-meta/1002", """[{"web_view":"True","id":"1002","link":"$link","data-theme":"light"}]""")
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The splash screen is the primary navigation fragment of the main nav host.
        val splash = awaitTaskByTask("the splash screen") {
            activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)
                ?.childFragmentManager?.primaryNavigationFragment as? SplashFragment
        }
        splash.openArticleFragment("1002")
        // Waits until a web view exists and its last loaded URL is link.
        awaitTaskByTask("the page loading") {
            activity.findViewById<WebView>(R.id.web_view)?.takeIf { shadowOf(it).lastLoadedUrl == link }
        }
        return activity
    }

    /**
     * A main-page failure reported as a host lookup error.
     */
    private val offline = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /**
     * Describes a main-frame GET for url, with no redirect, gesture or headers.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
