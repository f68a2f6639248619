/*
 * Gathers the navigation actions that start from the topic listing screen. Each companion function
 * forwards its arguments unchanged to ActionFactory. The class holds no state and checks no
 * arguments. Default parameter values are set here, so callers that omit arguments reach
 * ActionFactory with these defaults filled in.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory

/**
 * The constructor is private, so the companion's factory functions are the only entry points. Each
 * returns a NavDirections2 built by ActionFactory.
 */
class TopicListingFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 =
                ActionFactory.liveStreamOpenVideo(media)

        /**
         * Passes the astrologyList array reference to ActionFactory as is; this function makes no
         * copy.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections2 = ActionFactory.navigateAstrologyDetailsFragment(astrologyType, astrologyId,
                astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 =
                ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        /**
         * Omitting tid sends 0, so navigateCADetailFragment() calls
         * ActionFactory.navigateCADetailFragment(0).
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections2 =
                ActionFactory.navigateCADetailFragment(tid)

        /**
         * The default is an empty string, not null, so ActionFactory always receives a non-null
         * screen mode from this function.
         */
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 =
                ActionFactory.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections2 =
                ActionFactory.navigateCategoryListingFragment()

        /**
         * screenMode has no default and must be given; tid falls back to 0 when omitted.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int =
                0): NavDirections2 = ActionFactory.navigateDramaLandingFragment(screenMode,
                tid)

        fun navigateEditCategoryDialogFragment(): NavDirections2 =
                ActionFactory.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment(): NavDirections2 =
                ActionFactory.navigateEditTopicDialogFragment()

        /**
         * keyUrl and keyScreenMode are nullable but have no defaults, so callers must pass them,
         * even if only as null; keyTitle and keyArticleId may be left out and then forward null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections2 = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode,
                keyTitle, keyArticleId)

        /**
         * landingPageId falls back to 0, so navigateHotTopicLandingPageFragment(mode) forwards
         * (mode, 0).
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int =
                0): NavDirections2 = ActionFactory.navigateHotTopicLandingPageFragment(screenMode,
                landingPageId)

        fun navigateLiveStreamDetailsFragment(): NavDirections2 =
                ActionFactory.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): NavDirections2 =
                ActionFactory.navigatePodcastFragment()

        /**
         * An omitted query forwards an empty string rather than null.
         */
        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 =
                ActionFactory.navigateSearchListingFragment(searchQuery)

        /**
         * Defaults to false, so the plain call navigateSwipeArticleFragment() forwards false.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
                NavDirections2 =
                ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 =
                ActionFactory.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview(): NavDirections2 =
                ActionFactory.navigateToGamesOverview()

        fun navigateTopicListingFragment(): NavDirections2 =
                ActionFactory.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment(): NavDirections2 =
                ActionFactory.navigateTopicVideoListingFragment()

        fun navigateUgcFragment(): NavDirections2 = ActionFactory.navigateUgcFragment()

        /**
         * url defaults to null when the caller omits it.
         */
        fun navigateWebView(url: String? = null): NavDirections2 =
                ActionFactory.navigateWebView(url)

        /**
         * All four parameters have defaults, so openShortsComposeVideo() forwards (null, null,
         * false, null); named arguments let a caller set one of them alone, for example keyShorts
         * = true.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            keyTitle: String? = null,
            keyShorts: Boolean = false,
            videoUrl: String? = null
        ): NavDirections2 = ActionFactory.openShortsComposeVideo(videoId, keyTitle,
                keyShorts, videoUrl)
    }
}
