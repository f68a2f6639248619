package com.valnedor.sg.channel8news.ui.viewMode

import com.valnedor.sg.channel8news.R

import unnamed.ActionDirections
import unnamed.NavDirections
import unnamed.NavDirectionsFactory
import unnamed.NavigateDramaLandingDirections

/**
 * Only the companion functions are meant to be called, because the private constructor blocks
 * instances.
 */
public class ThemeModeFragmentDirections private constructor() {
  public companion object {
    /**
     * Destinations without arguments share actionOnly and carry just the action id. Those with
     * arguments build their own directions objects below.
     */
    public fun navigateAboutFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateAboutFragment)

    public fun navigateAppFontSelection(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateAppFontSelection)

    public fun navigateBookmark(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateBookmark)

    public fun navigateCategoryListingFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateCategoryListingFragment)

    /**
     * tid falls back to 0 when only screenMode is passed.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        NavigateDramaLandingDirections(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateEditCategoryDialogFragment)

    public fun navigatePodcastFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigatePodcastFragment)

    public fun navigateThemeModeFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateThemeModeFragment)

    public fun navigateToGamesOverview(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateToGamesOverview)

    public fun navigateTopicListingFragment(): NavDirections =
        NavDirectionsFactory.actionOnly(ActionDirections.Companion, R.id.navigateTopicListingFragment)

    public fun navigateWebView(url: String? = null): NavDirections =
        ActionDirections.NavigateWebViewAction(url)

    /**
     * Every argument is optional, so a bare call gives null ids and urls and statusBarManualHandle
     * false.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      category: String? = null,
      statusBarManualHandle: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionDirections.OpenShortsComposeVideoAction(videoId, category,
        statusBarManualHandle, videoUrl)
  }
}
