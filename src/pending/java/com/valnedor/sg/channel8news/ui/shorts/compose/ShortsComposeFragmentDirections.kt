package com.valnedor.sg.channel8news.ui.shorts.compose

import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * Navigation actions available from the shorts compose screen. The private constructor leaves the
 * companion functions as the only entry point.
 */
class ShortsComposeFragmentDirections private constructor() {
  companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * Unlike the other actions, this one builds its NavDirections directly from
     * NavigateAstrologyDetailsArgs instead of going through ChannelNavDirections.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ChannelNavDirections.astrologyLanding(astrologyType)

    /**
     * When the caller gives no tid, 0 is forwarded.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ChannelNavDirections.caDetail(tid)

    /**
     * When screenMode is omitted, an empty string is forwarded as-is.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.caListing(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections =
        ChannelNavDirections.toCategoryListing()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ChannelNavDirections.dramaLanding(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        ChannelNavDirections.toEditCategoryDialog()

    public fun navigateEditTopicDialogFragment(): NavDirections =
        ChannelNavDirections.toEditTopicDialog()

    /**
     * Only the URL and screen mode must be passed, and both may be null. Title and article id
     * default to null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ChannelNavDirections.genericWebView(keyUrl, keyScreenMode, keyTitle,
        keyArticleId)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ChannelNavDirections.hotTopicLanding(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections =
        ChannelNavDirections.toLiveStreamDetails()

    public fun navigatePodcastFragment(): NavDirections =
        ChannelNavDirections.toPodcast()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ChannelNavDirections.searchListing(searchQuery)

    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections =
        ChannelNavDirections.swipeArticle(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.synopsisListing(screenMode)

    public fun navigateToGamesOverview(): NavDirections =
        ChannelNavDirections.toGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections =
        ChannelNavDirections.toTopicListing()

    public fun navigateTopicVideoListingFragment(): NavDirections =
        ChannelNavDirections.toTopicVideoListing()

    public fun navigateUgcFragment(): NavDirections = ChannelNavDirections.toUgc()

    public fun navigateWebView(url: String? = null): NavDirections =
        ChannelNavDirections.webView(url)

    /**
     * Every argument is optional, so a call with no arguments forwards three nulls and
     * shouldShuffle false.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoType: String? = null,
      shouldShuffle: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ChannelNavDirections.openShortsComposeVideo(videoId, videoType,
        shouldShuffle, videoUrl)
  }
}
