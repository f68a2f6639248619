/*
 * Groups the podcast screen's colors and background drawables into one immutable value; only the
 * three drawables may be null.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.graphics.drawable.Drawable

/**
 * Being a data class, variants can be made with copy().
 */
data class PodcastThemeAttributes(
    val toolbarBgColor: Int,
    val tabTextColor: Int,
    val pageBackgroundColor: Int,
    val ttsListItemBackgroundColor: Int,
    val dividerColor: Int,
    val tabIndicatorColor: Int,
    val moreAtMelistenBackground: Drawable?,
    val ttsListBackgroundRes: Drawable?,
    val podcastBackgroundRes: Drawable?,
)
