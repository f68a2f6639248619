/*
 * Builds navigation actions for the source listing screen. Each companion function returns the
 * NavDirections from the same-named ActionFactory function, reached through the
 * ChannelNavDirections alias. Arguments are passed in their declared order with no checks or
 * changes. No state is kept between calls. Defaults declared here apply when the caller leaves an
 * argument out.
 */
package com.valnedor.sg.channel8news.ui.sourcelisting

import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The private constructor allows no instances, so the functions are called on the class itself.
 */
class SourceListingFragmentDirections private constructor() {
  companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * This goes through the NavigateAstrologyDetailsArgs alias, which names
     * ActionFactory.navigateAstrologyDetailsFragment, instead of going through
     * ChannelNavDirections.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * Omitting tid forwards 0.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ChannelNavDirections.navigateCADetailFragment(tid)

    /**
     * Omitting screenMode forwards an empty string.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections =
        ChannelNavDirections.navigateCategoryListingFragment()

    /**
     * screenMode is required and tid defaults to 0. For example, navigateDramaLandingFragment("m")
     * forwards ("m", 0).
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        ChannelNavDirections.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections =
        ChannelNavDirections.navigateEditTopicDialogFragment()

    /**
     * The first two keys accept null but must be passed. The title and article id default to null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ChannelNavDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle,
        keyArticleId)

    /**
     * landingPageId defaults to 0 when only screenMode is given.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections =
        ChannelNavDirections.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections =
        ChannelNavDirections.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    /**
     * The flag defaults to false, so the fast summary is shown for the first article unless the
     * caller passes true.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections =
        ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections =
        ChannelNavDirections.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections =
        ChannelNavDirections.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections =
        ChannelNavDirections.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ChannelNavDirections.navigateUgcFragment()

    /**
     * Calling navigateWebView() with no argument forwards a null url.
     */
    public fun navigateWebView(url: String? = null): NavDirections =
        ChannelNavDirections.navigateWebView(url)

    /**
     * All four arguments are optional. Passing only videoId = "v" forwards ("v", null, false,
     * null).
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
