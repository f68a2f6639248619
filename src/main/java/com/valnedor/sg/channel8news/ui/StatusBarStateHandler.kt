/*
 * Applies a status bar state and bottom navigation color pair once the activity is resumed. It
 * records both values on the activity, paints the root view with the state's color, and posts the
 * theme update to the window's decor view.
 */
package com.valnedor.sg.channel8news.ui

import androidx.lifecycle.withResumed
import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState

internal class StatusBarStateHandler(
    private val activity: MainActivity,
) {
    suspend fun handle(statusBarStateInfo: Pair<StatusBarState, Int>) {
        val (statusBarState, bottomNavColor) = statusBarStateInfo
        // withResumed suspends until the lifecycle is at least RESUMED, so a call made while
        // paused waits rather than running.
        activity.lifecycle.withResumed {
            activity.currentStatusBarState = statusBarState
            activity.currentBottomNavColor = bottomNavColor

            val mainRootColor = activity.getColorFromStatusBarState(statusBarState)
            activity.binding.root.setBackgroundColor(mainRootColor)

            activity.window.decorView.post(StatusBarColorRunnable(activity, statusBarState, bottomNavColor))
        }
    }
}
