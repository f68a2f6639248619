package com.valnedor.sg.channel8news.ui.main.webview

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs
import unnamed.yc7

/**
 * Builds the navigation actions that can leave the generic web view; the private constructor
 * allows use only through the companion.
 */
class GenericWebViewFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): yc7 {
            return ActionFactory.liveStreamOpenVideo(ChannelNavDirections, media)
        }

        /**
         * Unlike the other actions here, this builds its argument object directly instead of going
         * through ActionFactory.
         */
        fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): yc7 {
            return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): yc7 {
            return ActionFactory.astrologyLanding(ChannelNavDirections, astrologyType)
        }

        /**
         * tid falls back to 0 when the caller has no ID.
         */
        fun navigateCADetailFragment(tid: Int = 0): yc7 {
            return ActionFactory.caDetail(ChannelNavDirections, tid)
        }

        fun navigateCAListingFragment(screenMode: String = ""): yc7 {
            return ActionFactory.caListing(ChannelNavDirections, screenMode)
        }

        /**
         * Destinations without arguments come straight from ChannelNavDirections; those with
         * arguments go through ActionFactory.
         */
        fun navigateCategoryListingFragment(): yc7 {
            return ChannelNavDirections.toCategoryListing()
        }

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): yc7 {
            return ActionFactory.dramaLanding(ChannelNavDirections, screenMode, tid)
        }

        fun navigateEditCategoryDialogFragment(): yc7 {
            return ChannelNavDirections.toEditCategoryDialog()
        }

        fun navigateEditTopicDialogFragment(): yc7 {
            return ChannelNavDirections.toEditTopicDialog()
        }

        /**
         * Parameters match GenericWebViewFragmentArgs: URL and screen mode have no default, while
         * title and article ID default to null.
         */
        fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String? = null, keyArticleId: String? = null): yc7 {
            return ActionFactory.genericWebView(ChannelNavDirections, keyUrl, keyScreenMode, keyTitle, keyArticleId)
        }

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): yc7 {
            return ActionFactory.hotTopicLandingPage(ChannelNavDirections, screenMode, landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): yc7 {
            return ChannelNavDirections.toLiveStreamDetails()
        }

        fun navigatePodcastFragment(): yc7 {
            return ChannelNavDirections.toPodcast()
        }

        /**
         * An empty query is the default when opened without search text.
         */
        fun navigateSearchListingFragment(searchQuery: String = ""): yc7 {
            return ActionFactory.searchListing(ChannelNavDirections, searchQuery)
        }

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): yc7 {
            return ActionFactory.swipeArticle(ChannelNavDirections, hideFastSummaryForInitialArticle)
        }

        fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 {
            return ActionFactory.synopsisListing(ChannelNavDirections, screenMode)
        }

        fun navigateToGamesOverview(): yc7 {
            return ChannelNavDirections.toGamesOverview()
        }

        fun navigateTopicListingFragment(): yc7 {
            return ChannelNavDirections.toTopicListing()
        }

        fun navigateTopicVideoListingFragment(): yc7 {
            return ChannelNavDirections.toTopicVideoListing()
        }

        fun navigateUgcFragment(): yc7 {
            return ChannelNavDirections.toUgc()
        }

        fun navigateWebView(url: String? = null): yc7 {
            return ActionFactory.webView(ChannelNavDirections, url)
        }

        /**
         * Every parameter is optional; autoPlay stays off unless requested.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false, videoUrl: String? = null): yc7 {
            return ActionFactory.openShortsComposeVideo(ChannelNavDirections, videoId, videoTitle, autoPlay, videoUrl)
        }
    }
}
