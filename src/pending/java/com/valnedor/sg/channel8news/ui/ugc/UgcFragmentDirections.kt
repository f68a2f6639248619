package com.valnedor.sg.channel8news.ui.ugc

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.NavigateAstrologyDetailsArgs
import unnamed.NavigationApp

/**
 * This class only holds factory functions, and the private constructor stops it from being
 * instantiated. Each function forwards its arguments unchanged to the matching NavigationApp
 * action.
 */
class UgcFragmentDirections private constructor() {
    companion object {
        /**
         * An omitted screenMode is passed on as an empty string, not null.
         */
        fun navigateCAListingFragment(screenMode: String = "") = NavigationApp.actionNavigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment() = NavigationApp.actionNavigateCategoryListingFragment()

        fun navigateEditCategoryDialogFragment() = NavigationApp.actionNavigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment() = NavigationApp.actionNavigateEditTopicDialogFragment()

        /**
         * keyUrl and keyScreenMode have no defaults, so callers must pass them explicitly, even
         * when the value is null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ) = NavigationApp.actionNavigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateAstrologyLandingFragment(astrologyType: String) = NavigationApp.actionNavigateAstrologyLandingFragment(astrologyType)

        /**
         * Unlike the other functions, this one builds NavigateAstrologyDetailsArgs directly
         * instead of going through NavigationApp.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ) = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateLiveStreamDetailsFragment() = NavigationApp.actionNavigateLiveStreamDetailsFragment()

        /**
         * An omitted landingPageId is sent as 0.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0) = NavigationApp.actionNavigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateCADetailFragment(tid: Int = 0) = NavigationApp.actionNavigateCADetailFragment(tid)

        fun navigateSearchListingFragment(searchQuery: String = "") = NavigationApp.actionNavigateSearchListingFragment(searchQuery)

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0) = NavigationApp.actionNavigateDramaLandingFragment(screenMode, tid)

        fun navigateSynopsisListingFragment(screenMode: String = "") = NavigationApp.actionNavigateSynopsisListingFragment(screenMode)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false) = NavigationApp.actionNavigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        /**
         * autoPlay comes before videoUrl, so positional callers must follow this order or use
         * named arguments.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false ,videoUrl : String? = null) = NavigationApp.actionOpenShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)

        fun liveStreamOpenVideo(media: PlayVideoContent) = NavigationApp.actionLiveStreamOpenVideo(media)

        fun navigateToGamesOverview() = NavigationApp.actionNavigateToGamesOverview()
        fun navigatePodcastFragment() = NavigationApp.actionNavigatePodcastFragment()
        fun navigateWebView(url: String?=null) = NavigationApp.actionNavigateToWebView(url)
        fun navigateUgcFragment() = NavigationApp.actionNavigateToUgcFragment()

        fun navigateTopicListingFragment() = NavigationApp.actionNavigateTopicListingFragment()
        fun navigateTopicVideoListingFragment() = NavigationApp.actionNavigateTopicVideoListingFragment()

    }
}
