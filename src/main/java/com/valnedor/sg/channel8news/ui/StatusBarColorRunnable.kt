/*
 * Wraps one setAppTheme call with a fixed status bar state and bottom navigation color, so it can
 * be posted to a view and run later on the UI thread.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState
import com.valnedor.sg.channel8news.utils.setAppTheme

internal class StatusBarColorRunnable(
    private val activity: MainActivity,
    private val statusBarState: StatusBarState,
    private val bottomNavColor: Int,
) : Runnable {
    override fun run() {
        activity.setAppTheme(statusBarState, bottomNavColor)
    }
}
