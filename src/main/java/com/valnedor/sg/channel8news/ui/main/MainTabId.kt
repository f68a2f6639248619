/*
 * Lists the main bottom-navigation tabs, each pairing an icon drawable, a label string resource
 * and a fixed analytics label.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.R

enum class MainTabId(
    val iconId: Int,
    val labelRes: Int,
    val analyticsLabel: String
) {
    HOME(R.drawable.ic_bottom_nav_read, R.string.bottom_nav_tab_home, "Home"),
    /**
     * FAST is the only analytics label written in all capitals.
     */
    FAST(R.drawable.ic_bottom_nav_fast, R.string.bottom_nav_tab_fast, "FAST"),
    VIDEO(R.drawable.ic_bottom_nav_watch, R.string.bottom_nav_tab_video, "Video"),
    PODCAST(R.drawable.ic_bottom_nav_listen, R.string.bottom_nav_tab_podcast, "Podcast"),
    GAMES(R.drawable.ic_bottom_nav_games, R.string.bottom_nav_tab_games, "Games")
}
