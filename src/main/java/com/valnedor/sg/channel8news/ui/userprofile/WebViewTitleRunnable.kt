/*
 * A deferred action that shows the up button and sets the action bar title for a web view
 * fragment. It does so only if the fragment still has an activity and navigation is still on the
 * web view destination.
 */
package com.valnedor.sg.channel8news.ui.userprofile

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.ui.main.webview.WebViewFragment

class WebViewTitleRunnable(private val title: String, private val fragment: WebViewFragment) :
    Runnable {
    override fun run() {
        // Nothing to update if the fragment is detached by then.
        val activity = fragment.activity ?: return
        val navHost = Navigation.findNavController(
            activity,
            R.id.main_nav_host_fragment
        )
        // Skips the update if navigation has moved on, so another screen's title is not
        // overwritten.
        if (navHost.currentDestination?.id == R.id.webViewFragment) {
            (fragment.activity as? AppCompatActivity)?.supportActionBar?.let {
                it.setDisplayShowHomeEnabled(true)
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowTitleEnabled(true)
                it.title = title
            }
        }
    }
}
