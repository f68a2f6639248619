/*
 * Collects the navigation actions the web view screen can trigger. Every method except
 * navigatePodcastFragment forwards its arguments unchanged to ActionFactory (imported as
 * ChannelNavDirections) and returns the NavDirections it builds, so a caller can hand the result
 * to a NavController. Default parameter values are applied here before forwarding, so a caller
 * that omits an argument sends exactly those defaults.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import androidx.navigation.ActionOnlyNavDirections as NavAction
import androidx.navigation.NavDirections
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The private constructor means the companion's functions are the only way in, and no instance is
 * ever created.
 */
class WebViewFragmentDirections private constructor() {

    companion object {

        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
            ChannelNavDirections.liveStreamOpenVideo(media)

        /**
         * Calls ActionFactory.navigateAstrologyDetailsFragment through its import alias rather
         * than the ChannelNavDirections prefix. The arguments are forwarded by position, and
         * astrologyType and astrologyId are both String, so swapping them still compiles but sends
         * each value to the other parameter.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String, astrologyList: Array<String>,
        ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
            ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateCADetailFragment(tid: Int = 0): NavDirections =
            ChannelNavDirections.navigateCADetailFragment(tid)

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
            ChannelNavDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections = ChannelNavDirections.navigateCategoryListingFragment()

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
            ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

        fun navigateEditCategoryDialogFragment(): NavDirections = ChannelNavDirections.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment(): NavDirections = ChannelNavDirections.navigateEditTopicDialogFragment()

        /**
         * All four values are nullable and passed through as given. Only title and article id have
         * defaults, so url and screen mode must be supplied explicitly, even when they are null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): NavDirections = ChannelNavDirections.navigateGenericWebViewFragment(
            keyUrl,
            keyScreenMode,
            keyTitle,
            keyArticleId
        )

        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0,
        ): NavDirections = ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateLiveStreamDetailsFragment(): NavDirections = ChannelNavDirections.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): NavDirections {
            // Builds an action that carries only the destination id R.id.navigatePodcastFragment
            // and no arguments, without going through the factory.
            return NavAction(R.id.navigatePodcastFragment)
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
            ChannelNavDirections.navigateSearchListingFragment(searchQuery)

        fun navigateSwipeArticleFragment(
            hideFastSummaryForInitialArticle: Boolean = false,
        ): NavDirections = ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
            ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview(): NavDirections = ChannelNavDirections.navigateToGamesOverview()

        fun navigateTopicListingFragment(): NavDirections = ChannelNavDirections.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment(): NavDirections = ChannelNavDirections.navigateTopicVideoListingFragment()

        fun navigateUgcFragment(): NavDirections = ChannelNavDirections.navigateUgcFragment()

        fun navigateWebView(url: String? = null): NavDirections = ChannelNavDirections.navigateWebView(url)

        /**
         * keyAutoPlay sits between keyTitle and videoUrl, and all four are forwarded by position.
         * Named arguments keep callers from mixing up the nullable strings.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            keyTitle: String? = null,
            keyAutoPlay: Boolean = false,
            videoUrl: String? = null,
        ): NavDirections = ChannelNavDirections.openShortsComposeVideo(videoId, keyTitle, keyAutoPlay, videoUrl)
    }
}
