/*
 * Lists the navigation actions that can be started from the UGC screen as one-line wrappers.
 * Callers get each ActionFactory action through these names, and default values are filled in here
 * so arguments can be left out at the call site.
 */
package com.valnedor.sg.channel8news.ui.ugc

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory

/**
 * This class only holds factory functions, and the private constructor stops it from being
 * instantiated. Each function forwards its arguments unchanged to the matching ActionFactory
 * action.
 */
class UgcFragmentDirections private constructor() {
    companion object {
        /**
         * If screenMode is omitted, an empty string is passed on.
         */
        fun navigateCAListingFragment(screenMode: String = "") = ActionFactory.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment() = ActionFactory.navigateCategoryListingFragment()

        fun navigateEditCategoryDialogFragment() = ActionFactory.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment() = ActionFactory.navigateEditTopicDialogFragment()

        /**
         * Only the URL and screen mode are required, and the title and article id default to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ) = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateAstrologyLandingFragment(astrologyType: String) = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        /**
         * All three arguments are required, including the full list of ids passed along with the
         * selected astrologyId.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ) = ActionFactory.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        fun navigateLiveStreamDetailsFragment() = ActionFactory.navigateLiveStreamDetailsFragment()

        /**
         * If landingPageId is not given, 0 is forwarded.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0) = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateCADetailFragment(tid: Int = 0) = ActionFactory.navigateCADetailFragment(tid)

        fun navigateSearchListingFragment(searchQuery: String = "") = ActionFactory.navigateSearchListingFragment(searchQuery)

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0) = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        fun navigateSynopsisListingFragment(screenMode: String = "") = ActionFactory.navigateSynopsisListingFragment(screenMode)

        /**
         * The fast summary is shown for the first article unless true is passed.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false) = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        /**
         * Every argument is optional, and autoPlay defaults to false, so a call with no arguments
         * forwards nulls and false.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false ,videoUrl : String? = null) = ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)

        fun liveStreamOpenVideo(media: PlayVideoContent) = ActionFactory.liveStreamOpenVideo(media)

        fun navigateToGamesOverview() = ActionFactory.navigateToGamesOverview()
        fun navigatePodcastFragment() = ActionFactory.navigatePodcastFragment()
        /**
         * When url is omitted, null is passed to ActionFactory.
         */
        fun navigateWebView(url: String?=null) = ActionFactory.navigateWebView(url)
        /**
         * This action is also available from the UGC screen itself.
         */
        fun navigateUgcFragment() = ActionFactory.navigateUgcFragment()

        fun navigateTopicListingFragment() = ActionFactory.navigateTopicListingFragment()
        fun navigateTopicVideoListingFragment() = ActionFactory.navigateTopicVideoListingFragment()

    }
}
