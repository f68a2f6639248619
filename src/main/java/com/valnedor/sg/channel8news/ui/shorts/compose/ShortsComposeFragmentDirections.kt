/*
 * Builds navigation actions for the shorts compose screen. The companion exposes one factory per
 * destination, and each factory returns the NavDirections produced by the matching ActionFactory
 * function. Arguments are passed through unchanged and in the same order. Nothing is stored
 * between calls. Any default declared here is applied before forwarding, so an argument the caller
 * omits reaches ActionFactory with that default value.
 */
package com.valnedor.sg.channel8news.ui.shorts.compose

import unnamed.ActionFactory
import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The private constructor blocks instances, so every call goes through the companion, as in
 * ShortsComposeFragmentDirections.navigateUgcFragment().
 */
class ShortsComposeFragmentDirections private constructor() {
  companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(media)

    /**
     * Unlike its neighbours, this calls through the NavigateAstrologyDetailsArgs alias, which is
     * the imported ActionFactory.navigateAstrologyDetailsFragment. All three arguments are
     * required, including the whole astrologyList array.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * When tid is omitted, 0 is forwarded.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.navigateCADetailFragment(tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections = ActionFactory.navigateCategoryListingFragment()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections = ActionFactory.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections = ActionFactory.navigateEditTopicDialogFragment()

    /**
     * keyUrl and keyScreenMode accept null but have no default, so callers must pass them, even if
     * only as null. keyTitle and keyArticleId fall back to null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * Only screenMode is required. Calling navigateHotTopicLandingPageFragment("x") forwards ("x",
     * 0).
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ActionFactory.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.navigateSearchListingFragment(searchQuery)

    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateSynopsisListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections = ActionFactory.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ActionFactory.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections = ActionFactory.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()

    public fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    /**
     * Every parameter has a default, so openShortsComposeVideo() with no arguments forwards (null,
     * null, false, null).
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoType: String? = null,
      shouldShuffle: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, videoType, shouldShuffle, videoUrl)
  }
}
