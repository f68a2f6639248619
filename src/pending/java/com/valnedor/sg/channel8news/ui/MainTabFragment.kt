/*
 * Abstract base for main-tab fragments that passes its layout id to BaseFragment and adds two
 * helpers for podcast screens. getPodcastTheme turns a ScreenTheme into a PodcastTheme of resolved
 * colors and drawables. getTtsPlaylistCount combines two formatted string resources into one
 * string. Both helpers read the fragment's context or resources, so they must run only while the
 * fragment is attached; otherwise requireContext throws IllegalStateException.
 */
package com.valnedor.sg.channel8news.ui

import S1.a_2

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTheme
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat

abstract class MainTabFragment<T : a_2>(private val contentLayoutId: Int) : BaseFragment<T>(contentLayoutId) {

    /**
     * Empty override: a podcast-open request does nothing here unless a subclass overrides this
     * again.
     */
    override fun handlePodcastOpen(screenMode: String) {

    }

    /**
     * For VIBES_THEME, the swipe, card background and popular-this-week colors and the progress
     * drawable come from fixed color and drawable resources, and card list text reuses the tab
     * text attribute. Every other theme resolves these values from theme attributes, so they
     * follow the active style. In both branches the toolbar, tab text, background and indicator
     * colors come from the ScreenTheme's own attribute ids, while the play, pause and search icons
     * differ per branch.
     */
    fun getPodcastTheme(theme: ScreenTheme): PodcastTheme {
        return when (theme) {
            ScreenTheme.VIBES_THEME -> PodcastTheme(
                toolbarBackgroundColor = requireContext().getAttrColor(theme.toolbarBackgroundColor),
                tabTextColor = requireContext().getAttrColor(theme.tabTextColor),
                cardTitleColor = requireContext().getAttrColor(2130969065),
                cardListTextColor = requireContext().getAttrColor(theme.tabTextColor),
                backgroundColor = requireContext().getAttrColor(theme.podcastPageBackgroundColor),
                swipeColor = requireContext().getColorCompat(R.color.colorSecondary),
                cardBackgroundColor = requireContext().getColorCompat(R.color.colorShimmerStroke),
                popularThisWeekTextColor = requireContext().getColorCompat(R.color.colorPrimary),
                tabIndicatorColor = requireContext().getAttrColor(theme.tabIndicatorColor),
                progressColor = requireContext().getDrawableCompat(R.drawable.seekbar_drawable),
                playIconDrawable = requireContext().getDrawableCompat(R.drawable.ic_play_circle),
                pauseIconDrawable = requireContext().getDrawableCompat(R.drawable.ic_pause_circle),
                searchIconDrawable = requireContext().getDrawableCompat(R.drawable.ic_white_search)
            )
            else -> PodcastTheme(
                toolbarBackgroundColor = requireContext().getAttrColor(theme.toolbarBackgroundColor),
                tabTextColor = requireContext().getAttrColor(theme.tabTextColor),
                cardTitleColor = requireContext().getAttrColor(R.attr.tabs_selected_indicator),
                cardListTextColor = requireContext().getAttrColor(R.attr.tabs_list_indicator),
                backgroundColor = requireContext().getAttrColor(theme.podcastPageBackgroundColor),
                swipeColor = requireContext().getAttrColor(R.attr.divider_home_fragment),
                cardBackgroundColor = requireContext().getAttrColor(R.attr.category_pressed_background),
                popularThisWeekTextColor = requireContext().getAttrColor(R.attr.podcast_this_week_color),
                tabIndicatorColor = requireContext().getAttrColor(theme.tabIndicatorColor),
                progressColor = requireContext().getAttrDrawable(R.attr.podcast_progress_color),
                playIconDrawable = requireContext().getDrawableCompat(R.drawable.ic_play_arrow),
                pauseIconDrawable = requireContext().getDrawableCompat(R.drawable.ic_pause_white),
                searchIconDrawable = requireContext().getDrawableCompat(R.drawable.kmk_search)
            )
        }
    }

    /**
     * Joins two formatted strings with a comma and a space: first tts_podcasts filled with
     * categoryName, then the list-count string filled with count. For example, count 3 yields
     * "<first>, <second formatted with 3>".
     */
    fun getTtsPlaylistCount(categoryName: String, count: Int): String {
        return "${getString(R.string.tts_podcasts, categoryName)}, ${
            getString(
                R.string.content_description_tts_number_of_list,
                count
            )
        }"
    }


}
