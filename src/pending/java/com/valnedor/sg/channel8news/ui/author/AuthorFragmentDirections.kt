package com.valnedor.sg.channel8news.ui.author

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * Not instantiable. Callers use only the companion factories.
 */
class AuthorFragmentDirections private constructor() {
  companion object {
    /**
     * Every action is built from the shared ChannelNavDirections.actions, so this screen reaches
     * the same destinations as any other screen that uses them.
     */
    fun navigateUgcFragment(): NavDirections = ChannelNavDirections.actions.toUgc()

    fun navigateTopicVideoListingFragment(): NavDirections =
        ChannelNavDirections.actions.toTopicVideoListing()

    fun navigateTopicListingFragment(): NavDirections =
        ChannelNavDirections.actions.toTopicListing()

    fun navigateCategoryListingFragment(): NavDirections =
        ChannelNavDirections.actions.toCategoryListing()

    fun navigateToGamesOverview(): NavDirections =
        ChannelNavDirections.actions.toGamesOverview()

    fun navigateLiveStreamDetailsFragment(): NavDirections =
        ChannelNavDirections.actions.toLiveStreamDetails()

    fun navigatePodcastFragment(): NavDirections = ChannelNavDirections.actions.toPodcast()

    fun navigateEditTopicDialogFragment(): NavDirections =
        ChannelNavDirections.actions.toEditTopicDialog()

    fun navigateEditCategoryDialogFragment(): NavDirections =
        ChannelNavDirections.actions.toEditCategoryDialog()

    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ActionFactory.liveStream(ChannelNavDirections.actions, media)

    /**
     * A null url is passed through unchanged, so the target has to accept a missing url.
     */
    fun navigateWebView(url: String? = null): NavDirections =
        ActionFactory.webView(ChannelNavDirections.actions, url)

    fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections = ActionFactory.genericWebView(ChannelNavDirections.actions, keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * Defaults are forwarded as given: "" for searchQuery here, "" for screenMode and 0 for the
     * Int ids below.
     */
    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ActionFactory.searchListing(ChannelNavDirections.actions, searchQuery)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.caListing(ChannelNavDirections.actions, screenMode)

    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ActionFactory.caDetail(ChannelNavDirections.actions, tid)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ActionFactory.astrologyLanding(ChannelNavDirections.actions, astrologyType)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.synopsisListing(ChannelNavDirections.actions, screenMode)

    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ActionFactory.dramaLanding(ChannelNavDirections.actions, screenMode, tid)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        ActionFactory.hotTopicLandingPage(ChannelNavDirections.actions, screenMode, landingPageId)

    /**
     * Built directly instead of through ActionFactory, so NavigateAstrologyDetailsArgs must itself
     * be NavDirections. The array reference is passed as is.
     */
    fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    /**
     * All parameters are optional. Calling with no arguments sends null ids, title and url with
     * shouldRotateVideo false.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        title: String? = null,
        shouldRotateVideo: Boolean = false,
        videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(ChannelNavDirections.actions, videoId, title, shouldRotateVideo, videoUrl)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
        ActionFactory.swipeArticle(ChannelNavDirections.actions, hideFastSummaryForInitialArticle)
  }
}
