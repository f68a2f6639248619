/*
 * Function object that records a status bar state and bottom navigation color on the activity and
 * paints the root view with the color derived from that state. It then defers the theme update by
 * posting it to the decor view.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.enumclass.StatusBarState

private class ResumedStatusBarUpdate(
    private val activity: MainActivity,
    private val statusBarState: StatusBarState,
    private val bottomNavColor: Int,
) : () -> Unit {
    override fun invoke() {
        activity.currentStatusBarState = statusBarState
        activity.currentBottomNavColor = bottomNavColor

        val mainRootColor = activity.getColorFromStatusBarState(statusBarState)
        activity.binding.root.setBackgroundColor(mainRootColor)

        activity.window.decorView.post(StatusBarColorRunnable(activity, statusBarState, bottomNavColor))
    }
}
