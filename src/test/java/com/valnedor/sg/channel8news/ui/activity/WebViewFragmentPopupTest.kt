/*
 * Builds WebViewActivity with a URL extra and then plays the web chrome client's popup handshake
 * by hand. onCreateWindow gets a message that carries a WebViewTransport. The client must fill it
 * with a new WebView under the same parent as the page. onCloseWindow must then detach that
 * WebView and destroy it.
 */
package com.valnedor.sg.channel8news.ui.activity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.webkit.WebView
import com.valnedor.sg.channel8news.R
import com.velneria.channel8news.application.ApplicationEx
import com.velneria.channel8news.util.Const
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A page in the legacy web screen opens a popup window and later closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ApplicationEx::class)
class WebViewFragmentPopupTest {

    @Test
    fun aPopupShowsInTheLayoutAndLeavesItWhenClosed() {
        val intent = Intent().putExtra(Const.DATA_URL, "https://www.news.example/")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val page = activity.findViewById<WebView>(R.id.webview)
        // The client is read from the page's shadow, so the test calls the client the activity set
        // and not one of its own.
        val client = shadowOf(page).webChromeClient
        val transport = page.WebViewTransport()

        // The arguments are not a dialog and a user gesture. The message targets the main looper
        // and carries the transport for the client to fill.
        client.onCreateWindow(page, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport))
        val popup = transport.webView
        // The popup must sit in the same container as the page, not in a window of its own.
        assertSame(page.parent, popup.parent)

        client.onCloseWindow(popup)
        assertNull(popup.parent)
        // Detaching alone is not enough: the popup WebView must also be destroyed.
        assertTrue(shadowOf(popup).wasDestroyCalled())
    }
}
