package com.valnedor.sg.channel8news.ui.main.home.listing.topic_listing

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavDirections2
import unnamed.NavigateAstrologyDetailsArgs

/**
 * The constructor is private, so the companion's factory functions are the only entry points. Each
 * returns a NavDirections2 built from ChannelNavDirections.actions.
 */
class TopicListingFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 =
                ActionFactory.liveStreamOpenVideo(ChannelNavDirections.actions, media)

        /**
         * This is the one action built directly as NavigateAstrologyDetailsArgs rather than
         * through ActionFactory or actions.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections2 = NavigateAstrologyDetailsArgs(astrologyType, astrologyId,
                astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 =
                ActionFactory.navigateAstrologyLandingFragment(ChannelNavDirections.actions, astrologyType)

        /**
         * Defaulted arguments (0, "", null, false) are passed unchanged to ActionFactory, so
         * callers may omit them.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections2 =
                ActionFactory.navigateCADetailFragment(ChannelNavDirections.actions, tid)

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 =
                ActionFactory.navigateCAListingFragment(ChannelNavDirections.actions, screenMode)

        /**
         * Destinations that take no arguments call actions directly and skip ActionFactory.
         */
        fun navigateCategoryListingFragment(): NavDirections2 =
                ChannelNavDirections.actions.toCategoryListing()

        /**
         * screenMode has no default and must always be supplied. Only tid may be omitted.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int =
                0): NavDirections2 = ActionFactory.navigateDramaLandingFragment(ChannelNavDirections.actions, screenMode,
                tid)

        fun navigateEditCategoryDialogFragment(): NavDirections2 =
                ChannelNavDirections.actions.toEditCategoryDialog()

        fun navigateEditTopicDialogFragment(): NavDirections2 =
                ChannelNavDirections.actions.toEditTopicDialog()

        /**
         * keyUrl and keyScreenMode are nullable but have no default, so every caller must pass
         * them, even as null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections2 = ActionFactory.navigateGenericWebViewFragment(ChannelNavDirections.actions, keyUrl, keyScreenMode,
                keyTitle, keyArticleId)

        /**
         * landingPageId defaults to 0, while screenMode stays required.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int =
                0): NavDirections2 = ActionFactory.navigateHotTopicLandingPageFragment(ChannelNavDirections.actions, screenMode,
                landingPageId)

        fun navigateLiveStreamDetailsFragment(): NavDirections2 =
                ChannelNavDirections.actions.toLiveStreamDetails()

        fun navigatePodcastFragment(): NavDirections2 =
                ChannelNavDirections.actions.toPodcast()

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 =
                ActionFactory.navigateSearchListingFragment(ChannelNavDirections.actions, searchQuery)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
                NavDirections2 =
                ActionFactory.navigateSwipeArticleFragment(ChannelNavDirections.actions, hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 =
                ActionFactory.navigateSynopsisListingFragment(ChannelNavDirections.actions, screenMode)

        fun navigateToGamesOverview(): NavDirections2 =
                ChannelNavDirections.actions.toGamesOverview()

        fun navigateTopicListingFragment(): NavDirections2 =
                ChannelNavDirections.actions.toTopicListing()

        fun navigateTopicVideoListingFragment(): NavDirections2 =
                ChannelNavDirections.actions.toTopicVideoListing()

        fun navigateUgcFragment(): NavDirections2 = ChannelNavDirections.actions.toUgc()

        fun navigateWebView(url: String? = null): NavDirections2 =
                ActionFactory.navigateWebView(ChannelNavDirections.actions, url)

        /**
         * All four arguments are optional, so positional calls bind videoId, keyTitle, keyShorts
         * and videoUrl strictly in that order.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            keyTitle: String? = null,
            keyShorts: Boolean = false,
            videoUrl: String? = null
        ): NavDirections2 = ActionFactory.openShortsComposeVideo(ChannelNavDirections.actions, videoId, keyTitle,
                keyShorts, videoUrl)
    }
}
