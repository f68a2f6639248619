package com.valnedor.sg.channel8news.utils

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebResourceError
import androidx.activity.ComponentActivity
import com.valnedor.sg.channel8news.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewClientAndDialogTest {

    private fun request(mainFrame: Boolean) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://www.newsportal.example/x")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    private val error = object : WebResourceError() {
        override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun webClientReportsPageStatesAndOnlyMainFrameErrors() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val statuses = mutableListOf<WebViewClientStatus>()
        val client = CustomGenericWebViewClient(activity, action = { statuses += it })
        val webView = WebView(activity)

        client.onPageStarted(webView, "https://www.newsportal.example/x", null)
        client.onReceivedError(webView, request(mainFrame = false), error)
        client.onReceivedError(webView, request(mainFrame = true), error)
        client.onPageFinished(webView, "https://www.newsportal.example/x")

        assertEquals(
            listOf(
                WebViewClientStatus.ON_PAGE_STARTED,
                WebViewClientStatus.ON_RECEIVED_ERROR,
                WebViewClientStatus.ON_PAGE_FINISHED
            ),
            statuses
        )
    }

    @Test
    fun singleButtonDialogShowsTheMessageAndRunsItsActionBeforeClosing() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var showingWhenClicked = false
        val dialog = activity.createAlertDialog("网络不稳定") { showingWhenClicked = isShowing }

        val message = dialog.findViewById<android.widget.TextView>(R.id.tv_message)
        assertEquals("网络不稳定", message.text.toString())
        dialog.findViewById<android.widget.Button>(R.id.bt_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(true, showingWhenClicked)
        assertFalse(dialog.isShowing)
    }
}
