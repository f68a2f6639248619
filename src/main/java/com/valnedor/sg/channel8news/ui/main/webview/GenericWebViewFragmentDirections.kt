/*
 * Gathers the navigation actions available from the generic web view screen as functions on a
 * companion object. Each function forwards its arguments to the ActionFactory function of the same
 * name, sometimes through the ChannelNavDirections alias or the NavigateAstrologyDetailsArgs
 * function alias. It returns the resulting NavDirections, imported as yc7, for a NavController to
 * navigate with. The private constructor means the class is used only through its companion.
 */
package com.valnedor.sg.channel8news.ui.main.webview

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs
import androidx.navigation.NavDirections as yc7

class GenericWebViewFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): yc7 {
            return ActionFactory.liveStreamOpenVideo(media)
        }

        /**
         * Calls ActionFactory.navigateAstrologyDetailsFragment through its import alias, passing
         * all three arguments in order.
         */
        fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): yc7 {
            return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): yc7 {
            return ActionFactory.navigateAstrologyLandingFragment(astrologyType)
        }

        /**
         * tid defaults to 0 here and is forwarded as given.
         */
        fun navigateCADetailFragment(tid: Int = 0): yc7 {
            return ActionFactory.navigateCADetailFragment(tid)
        }

        /**
         * screenMode defaults to an empty string, as in navigateSynopsisListingFragment.
         */
        fun navigateCAListingFragment(screenMode: String = ""): yc7 {
            return ActionFactory.navigateCAListingFragment(screenMode)
        }

        fun navigateCategoryListingFragment(): yc7 {
            // ChannelNavDirections is ActionFactory under another name, so this calls the same
            // target as the other functions.
            return ChannelNavDirections.navigateCategoryListingFragment()
        }

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): yc7 {
            return ActionFactory.navigateDramaLandingFragment(screenMode, tid)
        }

        fun navigateEditCategoryDialogFragment(): yc7 {
            return ChannelNavDirections.navigateEditCategoryDialogFragment()
        }

        fun navigateEditTopicDialogFragment(): yc7 {
            return ChannelNavDirections.navigateEditTopicDialogFragment()
        }

        /**
         * Takes the same four values as GenericWebViewFragmentArgs, in the same order, with the
         * same null defaults for title and article id.
         */
        fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String? = null, keyArticleId: String? = null): yc7 {
            return ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)
        }

        /**
         * landingPageId defaults to 0, like tid in navigateDramaLandingFragment.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): yc7 {
            return ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): yc7 {
            return ChannelNavDirections.navigateLiveStreamDetailsFragment()
        }

        fun navigatePodcastFragment(): yc7 {
            return ChannelNavDirections.navigatePodcastFragment()
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): yc7 {
            return ActionFactory.navigateSearchListingFragment(searchQuery)
        }

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): yc7 {
            return ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)
        }

        fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 {
            return ActionFactory.navigateSynopsisListingFragment(screenMode)
        }

        fun navigateToGamesOverview(): yc7 {
            return ChannelNavDirections.navigateToGamesOverview()
        }

        fun navigateTopicListingFragment(): yc7 {
            return ChannelNavDirections.navigateTopicListingFragment()
        }

        fun navigateTopicVideoListingFragment(): yc7 {
            return ChannelNavDirections.navigateTopicVideoListingFragment()
        }

        fun navigateUgcFragment(): yc7 {
            return ChannelNavDirections.navigateUgcFragment()
        }

        fun navigateWebView(url: String? = null): yc7 {
            return ActionFactory.navigateWebView(url)
        }

        /**
         * All four parameters are optional: the id, title and URL default to null and autoPlay to
         * false.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false, videoUrl: String? = null): yc7 {
            return ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)
        }
    }
}
