/*
 * Holds, as one immutable value with generated equality and copy, the colors and drawables for the
 * podcast screen's toolbar, tabs, page, list items and dividers.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import android.graphics.drawable.Drawable

/**
 * All four drawables are nullable, so consumers must handle them being absent; the fields ending
 * in Res hold Drawable objects, not resource ids.
 */
data class PodcastTheme(
    val toolbarBgColor: Int,
    val tabTextColor: Int,
    val categoryTabTextColor: Int,
    val selectedCategoryTabTextColor: Int,
    val pageBackgroundColor: Int,
    val ttsListItemBackgroundColor: Int,
    val dividerColor: Int,
    val dividerColorAlpha25: Int,
    val tabIndicatorColor: Int,
    val moreAtMelistenBackground: Drawable?,
    val ttsListBackgroundRes: Drawable?,
    val podcastBackgroundRes: Drawable?,
    val rightArrow: Drawable?
)
