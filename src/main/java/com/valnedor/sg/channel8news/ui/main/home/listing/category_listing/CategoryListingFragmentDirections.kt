/*
 * Exposes the navigation actions reachable from the category listing screen as companion
 * functions. Each one forwards its arguments, in order and unchanged, to the same-named factory
 * method on ActionFactory, imported here as ChannelNavDirections. The private constructor leaves
 * the companion as the only entry point. Every wrapper passes all arguments explicitly, so the
 * defaults declared here are the ones that take effect, never any the factory may declare.
 */
package com.valnedor.sg.channel8news.ui.main.home.listing.category_listing

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory as ChannelNavDirections

class CategoryListingFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent) =
            ChannelNavDirections.liveStreamOpenVideo(media)

        /**
         * Forwarded positionally as type, id, list. The first two are both String, so swapping
         * them compiles but sends the wrong values.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ) =
            ChannelNavDirections.navigateAstrologyDetailsFragment(
                astrologyType,
                astrologyId,
                astrologyList
            )

        fun navigateAstrologyLandingFragment(astrologyType: String) =
            ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

        /**
         * Omitting tid sends 0 to the factory.
         */
        fun navigateCADetailFragment(tid: Int = 0) =
            ChannelNavDirections.navigateCADetailFragment(tid)

        fun navigateCAListingFragment(screenMode: String = "") =
            ChannelNavDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment() =
            ChannelNavDirections.navigateCategoryListingFragment()

        /**
         * screenMode is required, and tid falls back to 0.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0) =
            ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

        fun navigateEditCategoryDialogFragment() =
            ChannelNavDirections.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment() =
            ChannelNavDirections.navigateEditTopicDialogFragment()

        /**
         * URL and screen mode must be given, though either may be null. Title and article id
         * default to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ) = ChannelNavDirections.navigateGenericWebViewFragment(
            keyUrl,
            keyScreenMode,
            keyTitle,
            keyArticleId
        )

        /**
         * landingPageId falls back to 0 when omitted.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0) =
            ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateLiveStreamDetailsFragment() =
            ChannelNavDirections.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment() =
            ChannelNavDirections.navigatePodcastFragment()

        fun navigateSearchListingFragment(searchQuery: String = "") =
            ChannelNavDirections.navigateSearchListingFragment(searchQuery)

        /**
         * Leaving the argument out sends false.
         */
        fun navigateSwipeArticleFragment(
            hideFastSummaryForInitialArticle: Boolean = false,
        ) =
            ChannelNavDirections.navigateSwipeArticleFragment(
                hideFastSummaryForInitialArticle
            )

        fun navigateSynopsisListingFragment(screenMode: String = "") =
            ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview() =
            ChannelNavDirections.navigateToGamesOverview()

        fun navigateTopicListingFragment() =
            ChannelNavDirections.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment() =
            ChannelNavDirections.navigateTopicVideoListingFragment()

        fun navigateUgcFragment() =
            ChannelNavDirections.navigateUgcFragment()

        /**
         * With no argument the url sent is null.
         */
        fun navigateWebView(url: String? = null) =
            ChannelNavDirections.navigateWebView(url)

        /**
         * All four values are optional and forwarded positionally. videoId, categoryId and
         * videoUrl share the type String?, so any mismatch with the factory's parameter order
         * would still compile.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            categoryId: String? = null,
            categoryNameFollow: Boolean = false,
            videoUrl: String? = null,
        ) =
            ChannelNavDirections.openShortsComposeVideo(
                videoId,
                categoryId,
                categoryNameFollow,
                videoUrl
            )
    }
}
