/*
 * Shows fullscreen custom views through the two web chrome clients on a plain ComponentActivity
 * and counts how often each CustomViewCallback is told to hide. The first test checks that a back
 * press removes the view from the decor view, calls the callback once and leaves no enabled back
 * callback. The second checks that a second show on the article embed client hides the first view
 * and tells the second view's callback at once.
 */
package com.valnedor.sg.channel8news.ui.custom

import android.view.View
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomWebChromeClientTest {

    @Test
    fun backLeavesEmbedFullscreenOnceAndThenGoesBackToTheActivity() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val client = CustomWebChromeClient(activity, activity)
        val video = View(activity)
        var hidden = 0
        // The callback counts its calls, so a count above one would show the client hid the view
        // twice.
        client.onShowCustomView(video, WebChromeClient.CustomViewCallback { hidden++ })
        assertSame(activity.window.decorView, video.parent)

        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(video.parent)
        assertEquals(1, hidden)
        // The fullscreen callback is gone: the next back press is no longer taken by the client.
        assertEquals(false, activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun aSecondArticleEmbedShowHidesTheFirstAndTellsBothCallbacks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val client = ArticleEmbedContentWebChromeClient(activity, activity)
        var firstHidden = 0
        var secondHidden = 0
        client.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback { firstHidden++ })

        client.onShowCustomView(View(activity), WebChromeClient.CustomViewCallback { secondHidden++ })
        assertEquals(1, firstHidden)
        // The second view is not shown, so its web view is told at once.
        assertEquals(1, secondHidden)
    }
}
