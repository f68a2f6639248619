package com.valnedor.sg.channel8news.ui.synopsis

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs
import unnamed.NavigationDirections

/**
 * Private constructor; callers use only the companion factories.
 */
class SynopsisListingFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): NavigationDirections {
            // Every factory here passes ChannelNavDirections.Companion as the first argument to
            // ActionFactory.
            return ActionFactory.liveStreamOpenVideo(ChannelNavDirections.Companion,
                media
            )
        }

        fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): NavigationDirections {
            // This destination returns NavigateAstrologyDetailsArgs directly as the
            // NavigationDirections, without going through ActionFactory.
            return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): NavigationDirections {
            return ActionFactory.navigateAstrologyLandingFragment(ChannelNavDirections.Companion, astrologyType)
        }

        /**
         * tid defaults to 0 when the caller supplies none.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavigationDirections {
            return ActionFactory.navigateCADetailFragment(ChannelNavDirections.Companion, tid )
        }

        fun navigateCAListingFragment(screenMode: String = ""): NavigationDirections {
            return ActionFactory.navigateCAListingFragment(ChannelNavDirections.Companion, screenMode )
        }


        fun navigateCategoryListingFragment(): NavigationDirections {
            // Destinations without arguments go straight to ChannelNavDirections.Companion instead
            // of ActionFactory.
            return ChannelNavDirections.Companion.toCategoryListing()
        }

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0 ): NavigationDirections {
            return ActionFactory.navigateDramaLandingFragment(ChannelNavDirections.Companion, screenMode, tid )
        }

        fun navigateEditCategoryDialogFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toEditCategoryDialog()
        }

        fun navigateEditTopicDialogFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toEditTopicDialog()
        }

        /**
         * Nulls are forwarded unchanged; keyTitle and keyArticleId may be omitted and default to
         * null.
         */
        fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String? = null, keyArticleId: String? = null): NavigationDirections {
            return ActionFactory.navigateGenericWebViewFragment(ChannelNavDirections.Companion,  keyUrl,  keyScreenMode, keyTitle, keyArticleId)
        }

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavigationDirections {
            return ActionFactory.navigateHotTopicLandingPageFragment(ChannelNavDirections.Companion,  screenMode,  landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toLiveStreamDetails()
        }

        fun navigatePodcastFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toPodcast()
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): NavigationDirections {
            return ActionFactory.navigateSearchListingFragment(ChannelNavDirections.Companion,  searchQuery )
        }

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavigationDirections {
            return ActionFactory.navigateSwipeArticleFragment(ChannelNavDirections.Companion,  hideFastSummaryForInitialArticle )
        }

        /**
         * The "" default matches the default in SynopsisListingFragmentArgs, so omitting
         * screenMode reads back as "".
         */
        fun navigateSynopsisListingFragment(screenMode: String = ""): NavigationDirections {
            return ActionFactory.navigateSynopsisListingFragment(ChannelNavDirections.Companion, screenMode )
        }

        fun navigateToGamesOverview(): NavigationDirections {
            return ChannelNavDirections.Companion.toGamesOverview()
        }

        fun navigateTopicListingFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toTopicListing()
        }

        fun navigateTopicVideoListingFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toTopicVideoListing()
        }

        fun navigateUgcFragment(): NavigationDirections {
            return ChannelNavDirections.Companion.toUgc()
        }

        fun navigateWebView( url: String? = null): NavigationDirections {
            return ActionFactory.navigateWebView(ChannelNavDirections.Companion,   url)
        }

        /**
         * Every parameter is optional: the ids, title and url default to null and autoPlay to
         * false.
         */
        fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null, autoPlay: Boolean = false, videoUrl: String? = null): NavigationDirections {
            return ActionFactory.openShortsComposeVideo(ChannelNavDirections.Companion,   videoId,  videoTitle,  autoPlay,  videoUrl)
        }
    }
}
