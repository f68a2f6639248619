/*
 * Lists the navigation actions that can be taken from the astrology landing screen, as functions
 * on a companion object. Each function passes its arguments in order to the ActionFactory function
 * of the same name and returns the NavDirections it gets back. ChannelNavDirections and
 * NavigateAstrologyDetailsArgs are only import aliases for ActionFactory and one of its functions.
 * The private constructor leaves the companion as the only way in. Defaults declared here are
 * filled in before the call, so a caller that leaves an argument out still passes a concrete value
 * on to ActionFactory.
 */
package com.valnedor.sg.channel8news.ui.astrology

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class AstrologyLandingFragmentDirections private constructor() {

    companion object {

        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 {
            return ActionFactory.liveStreamOpenVideo(media)
        }

        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections2 {
            // The alias points to ActionFactory.navigateAstrologyDetailsFragment. The array
            // reference is passed on as it is, without being copied here.
            return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
        }

        /**
         * astrologyType is non-null here, in line with AstrologyLandingFragmentArgs, which rejects
         * a null value for the same argument.
         */
        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 {
            return ActionFactory.navigateAstrologyLandingFragment(astrologyType)
        }

        /**
         * A caller that leaves tid out sends 0 on to ActionFactory.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections2 {
            return ActionFactory.navigateCADetailFragment(tid)
        }

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 {
            return ActionFactory.navigateCAListingFragment(screenMode)
        }

        /**
         * Functions with no parameters go through the ChannelNavDirections alias, which names the
         * same ActionFactory as the other calls.
         */
        fun navigateCategoryListingFragment(): NavDirections2 {
            return ChannelNavDirections.navigateCategoryListingFragment()
        }

        /**
         * screenMode has no default, so callers must always give it, while tid falls back to 0.
         */
        fun navigateDramaLandingFragment(
            screenMode: String,
            tid: Int = 0
        ): NavDirections2 {
            return ActionFactory.navigateDramaLandingFragment(screenMode, tid)
        }

        fun navigateEditCategoryDialogFragment(): NavDirections2 {
            return ChannelNavDirections.navigateEditCategoryDialogFragment()
        }

        fun navigateEditTopicDialogFragment(): NavDirections2 {
            return ChannelNavDirections.navigateEditTopicDialogFragment()
        }

        /**
         * keyUrl and keyScreenMode are nullable but have no default, so callers must pass them
         * even when the value is null. keyTitle and keyArticleId may be left out and then become
         * null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections2 {
            return ActionFactory.navigateGenericWebViewFragment(
                keyUrl, keyScreenMode, keyTitle, keyArticleId
            )
        }

        /**
         * landingPageId falls back to 0 when it is left out.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0
        ): NavDirections2 {
            return ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): NavDirections2 {
            return ChannelNavDirections.navigateLiveStreamDetailsFragment()
        }

        fun navigatePodcastFragment(): NavDirections2 {
            return ChannelNavDirections.navigatePodcastFragment()
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 {
            return ActionFactory.navigateSearchListingFragment(searchQuery)
        }

        /**
         * When the flag is left out it is false, so the fast summary is not hidden for the first
         * article.
         */
        fun navigateSwipeArticleFragment(
            hideFastSummaryForInitialArticle: Boolean = false
        ): NavDirections2 {
            return ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)
        }

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 {
            return ActionFactory.navigateSynopsisListingFragment(screenMode)
        }

        fun navigateToGamesOverview(): NavDirections2 {
            return ChannelNavDirections.navigateToGamesOverview()
        }

        fun navigateTopicListingFragment(): NavDirections2 {
            return ChannelNavDirections.navigateTopicListingFragment()
        }

        fun navigateTopicVideoListingFragment(): NavDirections2 {
            return ChannelNavDirections.navigateTopicVideoListingFragment()
        }

        fun navigateUgcFragment(): NavDirections2 {
            return ChannelNavDirections.navigateUgcFragment()
        }

        /**
         * With no url argument, null is sent on.
         */
        fun navigateWebView(url: String? = null): NavDirections2 {
            return ActionFactory.navigateWebView(url)
        }

        /**
         * All four parameters are optional and are passed on by position. If the order changes
         * here, it must still match the order ActionFactory expects.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            videoTitle: String? = null,
            searchCloseVisibility: Boolean = false,
            videoUrl: String? = null
        ): NavDirections2 {
            return ActionFactory.openShortsComposeVideo(
                videoId, videoTitle, searchCloseVisibility, videoUrl
            )
        }
    }
}
