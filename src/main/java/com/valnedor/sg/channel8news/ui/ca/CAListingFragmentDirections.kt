/*
 * Exposes the navigation actions available from the CA listing screen as factory methods, each
 * delegating to `ActionFactory` and returning the result as an androidx `NavDirections`.
 * `ActionFactory` is also imported as `ChannelNavDirections`, so calls through either name reach
 * the same object. No state is held, and the private constructor prevents instances.
 */
package com.valnedor.sg.channel8news.ui.ca

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class CAListingFragmentDirections private constructor() {
  companion object {
    /**
     * Passes `media` straight to `ActionFactory` with no checks of its own.
     */
    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 =
        ActionFactory.liveStreamOpenVideo(media)

    /**
     * `NavigateAstrologyDetailsArgs` is an import alias for
     * `ActionFactory.navigateAstrologyDetailsFragment`, so all three arguments, including the
     * array, go to that function.
     */
    fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections2 = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 =
        ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * `tid` defaults to 0 and is forwarded without any range check.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections2 =
        ActionFactory.navigateCADetailFragment(tid)

    /**
     * Targets the listing screen itself, and its default of "" matches the default in
     * `CAListingFragmentArgs`.
     */
    fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 =
        ActionFactory.navigateCAListingFragment(screenMode)

    fun navigateCategoryListingFragment(): NavDirections2 = ChannelNavDirections.navigateCategoryListingFragment()

    /**
     * Unlike the listing actions, `screenMode` has no default here, so callers must always supply
     * it.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections2 =
        ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections2 = ChannelNavDirections.navigateEditCategoryDialogFragment()

    fun navigateEditTopicDialogFragment(): NavDirections2 = ChannelNavDirections.navigateEditTopicDialogFragment()

    /**
     * Only the first two parameters must be given, although all four accept null; nulls are
     * forwarded as they are.
     */
    fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections2 = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode,
            keyTitle, keyArticleId)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections2 =
        ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateLiveStreamDetailsFragment(): NavDirections2 = ChannelNavDirections.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): NavDirections2 = ChannelNavDirections.navigatePodcastFragment()

    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 =
        ActionFactory.navigateSearchListingFragment(searchQuery)

    /**
     * The flag is false when omitted.
     */
    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean =
        false): NavDirections2 =
        ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 =
        ActionFactory.navigateSynopsisListingFragment(screenMode)

    fun navigateToGamesOverview(): NavDirections2 = ChannelNavDirections.navigateToGamesOverview()

    fun navigateTopicListingFragment(): NavDirections2 = ChannelNavDirections.navigateTopicListingFragment()

    fun navigateTopicVideoListingFragment(): NavDirections2 = ChannelNavDirections.navigateTopicVideoListingFragment()

    fun navigateUgcFragment(): NavDirections2 = ChannelNavDirections.navigateUgcFragment()

    fun navigateWebView(url: String? = null): NavDirections2 =
        ActionFactory.navigateWebView(url)

    /**
     * All four parameters are optional, so omitting them forwards nulls and false to
     * `ActionFactory`.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        videoTitle: String? = null,
        entryFromPrimaryArticle: Boolean =
        false,
        videoUrl: String? = null,
    ): NavDirections2 = ActionFactory.openShortsComposeVideo(videoId, videoTitle,
            entryFromPrimaryArticle, videoUrl)
  }
}
