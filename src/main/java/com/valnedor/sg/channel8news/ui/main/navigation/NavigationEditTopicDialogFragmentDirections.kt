/*
 * Produces androidx NavDirections actions by delegating straight to ActionFactory. Each function
 * passes its parameters through in the declared order and returns ActionFactory's result
 * unchanged. ChannelNavDirections is only an import alias of ActionFactory, so calls spelled with
 * either name reach the same object. The class holds no state, and no order of calls is required.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import androidx.navigation.NavDirections as NavAction
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * Instances cannot be created because the constructor is private; the functions are reached only
 * through the companion, for example
 * NavigationEditTopicDialogFragmentDirections.navigateUgcFragment().
 */
class NavigationEditTopicDialogFragmentDirections private constructor() {
    companion object {
        fun navigateCAListingFragment(screenMode: String = ""): NavAction =
            ActionFactory.navigateCAListingFragment(screenMode)

        /**
         * An omitted searchQuery is sent as an empty string, so the delegate never receives null
         * from this function.
         */
        fun navigateSearchListingFragment(searchQuery: String = ""): NavAction =
            ActionFactory.navigateSearchListingFragment(searchQuery)

        fun navigateEditCategoryDialogFragment(): NavAction =
            ChannelNavDirections.navigateEditCategoryDialogFragment()

        fun navigateAstrologyLandingFragment(astrologyType: String): NavAction =
            ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        /**
         * Only landingPageId is optional and it defaults to 0; screenMode must always be supplied.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0,
        ): NavAction =
            ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateTopicVideoListingFragment(): NavAction =
            ChannelNavDirections.navigateTopicVideoListingFragment()

        fun navigateEditTopicDialogFragment(): NavAction =
            ChannelNavDirections.navigateEditTopicDialogFragment()

        /**
         * hideFastSummaryForInitialArticle is false unless the caller sets it.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavAction =
            ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        /**
         * The first two parameters are nullable but have no default, so callers must pass them
         * explicitly; the last two default to null when omitted.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): NavAction = ActionFactory.navigateGenericWebViewFragment(
            keyUrl,
            keyScreenMode,
            keyTitle,
            keyArticleId
        )

        fun navigateTopicListingFragment(): NavAction =
            ChannelNavDirections.navigateTopicListingFragment()

        /**
         * Forwards to ActionFactory.navigateAstrologyDetailsFragment through the alias
         * NavigateAstrologyDetailsArgs; astrologyList is handed over as the same array reference,
         * not a copy.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavAction = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateUgcFragment(): NavAction =
            ChannelNavDirections.navigateUgcFragment()

        fun navigateLiveStreamDetailsFragment(): NavAction =
            ChannelNavDirections.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): NavAction =
            ChannelNavDirections.navigatePodcastFragment()

        fun navigateToGamesOverview(): NavAction =
            ChannelNavDirections.navigateToGamesOverview()

        fun navigateCADetailFragment(tid: Int = 0): NavAction =
            ActionFactory.navigateCADetailFragment(tid)

        fun liveStreamOpenVideo(
            media: PlayVideoContent,
        ): NavAction = ActionFactory.liveStreamOpenVideo(media)

        /**
         * tid defaults to 0 when omitted, while screenMode has no default.
         */
        fun navigateDramaLandingFragment(
            screenMode: String,
            tid: Int = 0,
        ): NavAction = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavAction =
            ActionFactory.navigateSynopsisListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavAction =
            ChannelNavDirections.navigateCategoryListingFragment()

        fun navigateWebView(url: String? = null): NavAction =
            ActionFactory.navigateWebView(url)

        /**
         * All four parameters have defaults, so calling it with no arguments sends null for
         * videoId, title and videoUrl and false for fromShare.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            title: String? = null,
            fromShare: Boolean = false,
            videoUrl: String? = null,
        ): NavAction = ActionFactory.openShortsComposeVideo(videoId, title, fromShare, videoUrl)
    }
}
