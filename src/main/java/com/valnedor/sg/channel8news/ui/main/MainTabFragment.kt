/*
 * Provides shared helpers for fragments shown as main tabs, built on BaseFragment with the content
 * layout id passed straight through. It builds a PodcastTheme of colors and drawables for a
 * ScreenTheme, formats TTS playlist titles with item counts, chooses between the tab's own
 * NavController and mainNavController when navigating, and names TTS playlist analytics actions.
 * The theme and title helpers resolve resources through requireContext or getString, so they need
 * the fragment to be attached.
 */
package com.valnedor.sg.channel8news.ui.main

import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.enumclass.ScreenTheme
import com.valnedor.sg.channel8news.ui.BaseFragment
import com.valnedor.sg.channel8news.ui.main.podcast.PodcastTheme
import com.valnedor.sg.channel8news.utils.TTS_PLAYLIST_ACTION
import com.valnedor.sg.channel8news.utils.getAnalyticsSiteName
import com.valnedor.sg.channel8news.utils.getAttrColor
import com.valnedor.sg.channel8news.utils.getAttrDrawable
import com.valnedor.sg.channel8news.utils.getColorCompat
import com.valnedor.sg.channel8news.utils.getDrawableCompat

/**
 * Abstract, so each tab subclasses it with its own ViewBinding type T and layout id.
 */
abstract class MainTabFragment<T : ViewBinding>(
    private val contentLayoutId: Int
): BaseFragment<T>(contentLayoutId) {

    /**
     * Resolves every field anew on each call from the current context, so the result follows that
     * context's theme, and calling it while the fragment is detached throws.
     */
    fun getPodcastTheme(theme: ScreenTheme): PodcastTheme {
        return when (theme) {
            // Vibes takes most fields from fixed color and drawable resources, such as a white
            // list item background and a muted grey divider, so they stay the same under any light
            // or dark theme. Every other theme resolves those fields through theme attributes such
            // as colorGrey2White, so they follow the context's current theme.
            ScreenTheme.VIBES_THEME -> PodcastTheme(
                toolbarBgColor = requireContext().getAttrColor(theme.toolbarBackgroundColor),
                tabTextColor = requireContext().getAttrColor(theme.tabTextColor),
                categoryTabTextColor = requireContext().getAttrColor(R.attr.commonWhite50),

                selectedCategoryTabTextColor = requireContext().getAttrColor(theme.tabTextColor),
                pageBackgroundColor = requireContext().getAttrColor(theme.podcastPageBackgroundColor),

                dividerColorAlpha25 = requireContext().getColorCompat(R.color.muted_gray),
                ttsListItemBackgroundColor = requireContext().getColorCompat(R.color.white),
                dividerColor = requireContext().getColorCompat(R.color.divider_white_25_alpha),
                tabIndicatorColor = requireContext().getAttrColor(theme.tabIndicatorColor),

                moreAtMelistenBackground = requireContext().getDrawableCompat(R.drawable.bg_russian_black_round_x6),
                ttsListBackgroundRes = requireContext().getDrawableCompat(R.drawable.bg_rounded_corners_16_muted_grey),
                podcastBackgroundRes = requireContext().getDrawableCompat(R.drawable.bg_rounded_corners_16_eerie_black),
                rightArrow = requireContext().getDrawableCompat(R.drawable.ic_arrow_right_white)
            )

            else -> PodcastTheme(
                toolbarBgColor = requireContext().getAttrColor(theme.toolbarBackgroundColor),
                tabTextColor = requireContext().getAttrColor(theme.tabTextColor),
                categoryTabTextColor = requireContext().getAttrColor(R.attr.colorBlack50White50),

                selectedCategoryTabTextColor = requireContext().getAttrColor(R.attr.textColorBlack2White),
                pageBackgroundColor = requireContext().getAttrColor(theme.podcastPageBackgroundColor),

                dividerColorAlpha25 = requireContext().getAttrColor(R.attr.colorLightGrayMutedGray),
                ttsListItemBackgroundColor = requireContext().getAttrColor(R.attr.colorGrey2White),
                dividerColor = requireContext().getAttrColor(R.attr.dividerColorGrey2WhiteAlpha25),
                tabIndicatorColor = requireContext().getAttrColor(theme.tabIndicatorColor),

                moreAtMelistenBackground = requireContext().getAttrDrawable(R.attr.moreAtMelistenBackground),
                ttsListBackgroundRes = requireContext().getDrawableCompat(R.drawable.bg_rounded_corners_16_light_grey),
                podcastBackgroundRes = requireContext().getDrawableCompat(R.drawable.bg_rounded_corners_16_white),
                rightArrow = requireContext().getDrawableCompat(R.drawable.ic_arrow_right_black_2_white)
            )
        }
    }

    override fun handlePodcastOpen(screenMode: String) {
    }

    fun getTtsPlaylistCount(
        categoryEnglish: String,
        categoryChinese: String,
        count: Int
    ): String {
        // Only the exact lower-case keys news, vibes and soyoung get their own titles, which
        // ignore categoryChinese. Any other key, including a differently cased one, falls back to
        // the generic title formatted with categoryChinese.
        val categoryTitle = when {
            listOf("news", "vibes", "soyoung").contains(categoryEnglish)
                -> getString(
                when (categoryEnglish) {
                    "news" -> R.string.title_podcast_playlist_8world
                    "vibes" -> R.string.title_podcast_playlist_vibes
                    "soyoung" -> R.string.title_podcast_playlist_so_young
                    else -> R.string.title_podcast_playlist
                }
            )

            else -> getString(R.string.title_podcast_playlist, categoryChinese)
        }

        // Example: categoryEnglish "vibes" and count 5 give the vibes playlist title, a space,
        // then playlist_item_count formatted with 5.
        val count = getString(R.string.playlist_item_count, count)
        return "$categoryTitle $count"
    }

    /** Whether the TTS player's next button may move on while this screen is shown. */
    open val isPlaylistNavEnabled: Boolean = true

    /** Navigates in this tab's graph when it holds [destinationId], else in the activity's graph. */
    fun navigateInCurrentGraphOrMain(directions: NavDirections, destinationId: Int) {
        // destinationId alone decides which controller is used, not the action inside directions,
        // so both must point to the same target.
        val navController = findNavController()
        if (navController.graph.findNode(destinationId) != null) {
            navController.navigate(directions)
        } else {
            // Used when the graph of the controller hosting this fragment has no node with
            // destinationId.
            mainNavController.navigate(directions)
        }
    }

    /** The analytics action of a TTS playlist started in [screenMode]'s site. */
    fun getTtsPlaylistActionName(screenMode: String): String =
        "$TTS_PLAYLIST_ACTION-${screenMode.getAnalyticsSiteName()}"
}
