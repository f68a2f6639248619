/*
 * Navigation entry points from the synopsis listing screen: each function returns the
 * NavDirections that ActionFactory builds for one destination. Callers go through the companion,
 * which forwards arguments in the same order. ActionFactory is reached by its own name and by the
 * alias ChannelNavDirections, and one of its members by the alias NavigateAstrologyDetailsArgs, so
 * every path ends in ActionFactory.
 */
package com.valnedor.sg.channel8news.ui.synopsis

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs
import androidx.navigation.NavDirections as NavigationDirections

/**
 * With a private constructor, the companion functions are the only way to use this class.
 */
class SynopsisListingFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): NavigationDirections {
            return ActionFactory.liveStreamOpenVideo(
                media
            )
        }

        fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): NavigationDirections {
            // Calls ActionFactory.navigateAstrologyDetailsFragment through its import alias, with
            // the type, id and list in the same order.
            return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): NavigationDirections {
            return ActionFactory.navigateAstrologyLandingFragment(astrologyType)
        }

        /**
         * Defaults declared here are filled in before forwarding, so a call with no argument sends
         * tid 0 explicitly and ActionFactory's own defaults, if any, never apply.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavigationDirections {
            return ActionFactory.navigateCADetailFragment(tid )
        }

        fun navigateCAListingFragment(screenMode: String = ""): NavigationDirections {
            return ActionFactory.navigateCAListingFragment(screenMode )
        }


        fun navigateCategoryListingFragment(): NavigationDirections {
            return ChannelNavDirections.navigateCategoryListingFragment()
        }

        /**
         * screenMode has no default here, unlike navigateCAListingFragment and
         * navigateSynopsisListingFragment, so callers must pass it; tid still defaults to 0.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0 ): NavigationDirections {
            return ActionFactory.navigateDramaLandingFragment(screenMode, tid )
        }

        fun navigateEditCategoryDialogFragment(): NavigationDirections {
            return ChannelNavDirections.navigateEditCategoryDialogFragment()
        }

        fun navigateEditTopicDialogFragment(): NavigationDirections {
            return ChannelNavDirections.navigateEditTopicDialogFragment()
        }

        /**
         * The URL and screen mode may be null but must still be passed; title and article id
         * default to null.
         */
        fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String? = null, keyArticleId: String? = null): NavigationDirections {
            return ActionFactory.navigateGenericWebViewFragment(keyUrl,  keyScreenMode, keyTitle, keyArticleId)
        }

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavigationDirections {
            return ActionFactory.navigateHotTopicLandingPageFragment(screenMode,  landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): NavigationDirections {
            return ChannelNavDirections.navigateLiveStreamDetailsFragment()
        }

        fun navigatePodcastFragment(): NavigationDirections {
            return ChannelNavDirections.navigatePodcastFragment()
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): NavigationDirections {
            return ActionFactory.navigateSearchListingFragment(searchQuery )
        }

        /**
         * Called with no argument, the flag goes through as false.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavigationDirections {
            return ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle )
        }

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavigationDirections {
            return ActionFactory.navigateSynopsisListingFragment(screenMode )
        }

        fun navigateToGamesOverview(): NavigationDirections {
            return ChannelNavDirections.navigateToGamesOverview()
        }

        fun navigateTopicListingFragment(): NavigationDirections {
            return ChannelNavDirections.navigateTopicListingFragment()
        }

        fun navigateTopicVideoListingFragment(): NavigationDirections {
            return ChannelNavDirections.navigateTopicVideoListingFragment()
        }

        fun navigateUgcFragment(): NavigationDirections {
            return ChannelNavDirections.navigateUgcFragment()
        }

        /**
         * When url is left out, null is forwarded.
         */
        fun navigateWebView( url: String? = null): NavigationDirections {
            return ActionFactory.navigateWebView(url)
        }

        /**
         * Only autoPlay cannot be null: a call with no arguments sends null for the id, title and
         * URL, and false for autoPlay.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false, videoUrl: String? = null): NavigationDirections {
            return ActionFactory.openShortsComposeVideo(videoId,  videoTitle,  autoPlay,  videoUrl)
        }
    }
}
