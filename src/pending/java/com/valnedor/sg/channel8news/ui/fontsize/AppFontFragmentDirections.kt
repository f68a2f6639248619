package com.valnedor.sg.channel8news.ui.fontsize

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import unnamed.ActionDirections
import unnamed.ArticleLinkLogger
import unnamed.NavigateDramaLandingDirections

/**
 * The private constructor means directions come only from the companion factories.
 */
class AppFontFragmentDirections private constructor() {
    companion object {
        /**
         * All arguments are optional. The ids and URL default to null, and statusBarManualHandle
         * defaults to false.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            category: String? = null,
            statusBarManualHandle: Boolean = false,
            videoUrl: String? = null,
        ): NavDirections = ActionDirections.OpenShortsComposeVideoAction(videoId, category, statusBarManualHandle, videoUrl)

        /**
         * These actions carry no arguments. Each is built by ArticleLinkLogger.createDirections
         * from a navigation action id alone.
         */
        fun navigateToGamesOverview(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateToGamesOverview)

        fun navigatePodcastFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigatePodcastFragment)

        fun navigateBookmark(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateBookmark)

        fun navigateAboutFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateAboutFragment)

        /**
         * screenMode is required, and tid defaults to 0 when it is not given.
         */
        fun navigateDramaLandingFragment(
            screenMode: String,
            tid: Int = 0,
        ): NavDirections = NavigateDramaLandingDirections(screenMode, tid)

        fun navigateTopicListingFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateTopicListingFragment)

        fun navigateCategoryListingFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateCategoryListingFragment)

        fun navigateThemeModeFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateThemeModeFragment)

        fun navigateAppFontSelection(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateAppFontSelection)

        fun navigateEditCategoryDialogFragment(): NavDirections = ArticleLinkLogger.createDirections(ActionDirections, R.id.navigateEditCategoryDialogFragment)

        fun navigateWebView(url: String? = null): NavDirections = ActionDirections.NavigateWebViewAction(url)
    }
}
