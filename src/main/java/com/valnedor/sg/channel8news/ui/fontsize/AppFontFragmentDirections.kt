/*
 * A static factory of navigation actions from the font screen; the private constructor stops
 * instances from being made. Actions without arguments wrap an action id in
 * ActionOnlyNavDirections. Actions with arguments are built by ActionFactory, and their defaults
 * let callers leave out what they don't need.
 */
package com.valnedor.sg.channel8news.ui.fontsize

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import androidx.navigation.ActionOnlyNavDirections
import unnamed.ActionFactory

class AppFontFragmentDirections private constructor() {
    companion object {
        /**
         * With the defaults, the video id, category and url are null and statusBarManualHandle is
         * false, so a bare call passes no video.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            category: String? = null,
            statusBarManualHandle: Boolean = false,
            videoUrl: String? = null,
        ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, category, statusBarManualHandle, videoUrl)

        /**
         * These actions carry no arguments. Each is built from a navigation action id alone.
         */
        fun navigateToGamesOverview(): NavDirections = ActionOnlyNavDirections(R.id.navigateToGamesOverview)

        fun navigatePodcastFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigatePodcastFragment)

        fun navigateBookmark(): NavDirections = ActionOnlyNavDirections(R.id.navigateBookmark)

        fun navigateAboutFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateAboutFragment)

        /**
         * screenMode must be given, while tid falls back to 0.
         */
        fun navigateDramaLandingFragment(
            screenMode: String,
            tid: Int = 0,
        ): NavDirections = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        fun navigateTopicListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

        fun navigateCategoryListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

        fun navigateThemeModeFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

        fun navigateAppFontSelection(): NavDirections = ActionOnlyNavDirections(R.id.navigateAppFontSelection)

        fun navigateEditCategoryDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

        fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)
    }
}
