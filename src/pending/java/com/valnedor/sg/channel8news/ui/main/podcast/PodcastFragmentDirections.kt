package com.valnedor.sg.channel8news.ui.main.podcast

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * The private constructor means no instances are made. Callers use only the companion's functions,
 * each of which returns a NavDirections.
 */
class PodcastFragmentDirections private constructor() {
  companion object {
    /**
     * Most builders wrap ChannelNavDirections.actions, so this class defines no routes of its own
     * and only exposes them under podcast-screen names.
     */
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ActionFactory.c(ChannelNavDirections.actions, media)

    /**
     * Unlike the rest, this one builds the args object directly rather than going through
     * ChannelNavDirections.actions.
     */
    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ActionFactory.d(ChannelNavDirections.actions, astrologyType)

    /**
     * tid falls back to 0 when the caller gives none, and that value is passed on unchanged.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ActionFactory.e(ChannelNavDirections.actions, tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.f(ChannelNavDirections.actions, screenMode)

    public fun navigateCategoryListingFragment(): NavDirections =
        ChannelNavDirections.actions.toCategoryListing()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ActionFactory.g(ChannelNavDirections.actions, screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        ChannelNavDirections.actions.toEditCategoryDialog()

    public fun navigateEditTopicDialogFragment(): NavDirections =
        ChannelNavDirections.actions.toEditTopicDialog()

    /**
     * keyUrl and keyScreenMode must always be passed, even as null, while keyTitle and
     * keyArticleId can be left out.
     */
    public fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections = ActionFactory.h(ChannelNavDirections.actions, keyUrl, keyScreenMode,
        keyTitle, keyArticleId)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ActionFactory.i(ChannelNavDirections.actions, screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections =
        ChannelNavDirections.actions.toLiveStreamDetails()

    public fun navigatePodcastFragment(): NavDirections =
        ChannelNavDirections.actions.toPodcast()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ActionFactory.j(ChannelNavDirections.actions, searchQuery)

    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.k(ChannelNavDirections.actions,
        hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.l(ChannelNavDirections.actions, screenMode)

    public fun navigateToGamesOverview(): NavDirections =
        ChannelNavDirections.actions.toGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections =
        ChannelNavDirections.actions.toTopicListing()

    public fun navigateTopicVideoListingFragment(): NavDirections =
        ChannelNavDirections.actions.toTopicVideoListing()

    public fun navigateUgcFragment(): NavDirections =
        ChannelNavDirections.actions.toUgc()

    public fun navigateWebView(url: String? = null): NavDirections =
        ActionFactory.m(ChannelNavDirections.actions, url)

    /**
     * Every argument has a default, so a bare call yields the action with autoPlay off and all
     * other values null.
     */
    public fun openShortsComposeVideo(
        videoId: String? = null,
        videoTitle: String? = null,
        autoPlay: Boolean = false,
        videoUrl: String? = null,
    ): NavDirections = ActionFactory.n(ChannelNavDirections.actions, videoId, videoTitle, autoPlay,
        videoUrl)
  }
}
