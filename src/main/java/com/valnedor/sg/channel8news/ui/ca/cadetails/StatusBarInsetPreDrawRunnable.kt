/*
 * Reapplies the status bar inset to the given view. It uses the toolbar state captured at
 * construction and the fragment's raw inset as read when the runnable runs.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import android.view.View

class StatusBarInsetPreDrawRunnable(
    private val header: View,
    private val fragment: CADetailFragment,
    private val statusBarView: View,
    private val initialState: CADetailFragment.ToolbarInsetState
) : Runnable {
    override fun run() {
        fragment.updateStatusBarInset(statusBarView, initialState, fragment.rawStatusBarInset)
    }
}
