/*
 * Exposes the navigation actions available from the CA detail screen, each returning a
 * NavDirections for use with NavController.navigate. Every function forwards its arguments
 * unchanged to the same-named ActionFactory function, so the class holds no state and builds
 * nothing itself. Any default argument is filled in here before forwarding, which means
 * ActionFactory always receives an explicit value for every parameter.
 */
package com.valnedor.sg.channel8news.ui.ca.cadetails

import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The private constructor prevents instances, so callers reach these actions only through the
 * companion functions.
 */
class CADetailFragmentDirections private constructor() {
  companion object {
    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
      ActionFactory.liveStreamOpenVideo(media)

    /**
     * Calls ActionFactory.navigateAstrologyDetailsFragment through its import alias, so it behaves
     * the same way as the direct forwards around it.
     */
    fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String,
        astrologyList: Array<String>): NavDirections =
      NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
      ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * When tid is omitted, 0 is forwarded; calling navigateCADetailFragment() is the same as
     * calling navigateCADetailFragment(0).
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
      ActionFactory.navigateCADetailFragment(tid)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
      ActionFactory.navigateCAListingFragment(screenMode)

    fun navigateCategoryListingFragment(): NavDirections =
      ActionFactory.navigateCategoryListingFragment()

    /**
     * screenMode has no default and must always be given, while tid falls back to 0.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
      ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections =
      ActionFactory.navigateEditCategoryDialogFragment()

    fun navigateEditTopicDialogFragment(): NavDirections =
      ActionFactory.navigateEditTopicDialogFragment()

    /**
     * keyUrl and keyScreenMode have no defaults and must be passed even when they are null; only
     * keyTitle and keyArticleId may be left out.
     */
    fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?,
        keyTitle: String? = null, keyArticleId: String? = null): NavDirections =
      ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * landingPageId falls back to 0, but screenMode has to be supplied by the caller.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
      ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateLiveStreamDetailsFragment(): NavDirections =
      ActionFactory.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): NavDirections =
      ActionFactory.navigatePodcastFragment()

    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
      ActionFactory.navigateSearchListingFragment(searchQuery)

    /**
     * Omitting the flag forwards false.
     */
    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
      ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
      ActionFactory.navigateSynopsisListingFragment(screenMode)

    fun navigateToGamesOverview(): NavDirections =
      ActionFactory.navigateToGamesOverview()

    fun navigateTopicListingFragment(): NavDirections =
      ActionFactory.navigateTopicListingFragment()

    fun navigateTopicVideoListingFragment(): NavDirections =
      ActionFactory.navigateTopicVideoListingFragment()

    fun navigateUgcFragment(): NavDirections =
      ActionFactory.navigateUgcFragment()

    /**
     * A bare call forwards a null url.
     */
    fun navigateWebView(url: String? = null): NavDirections =
      ActionFactory.navigateWebView(url)

    /**
     * Every parameter is optional, so a bare call forwards videoId, videoTitle and videoUrl as
     * null and autoPlay as false.
     */
    fun openShortsComposeVideo(videoId: String? = null, videoTitle: String? = null,
        autoPlay: Boolean = false, videoUrl: String? = null): NavDirections =
      ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)
  }
}
