package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import unnamed.ActionDirections
import unnamed.NavDirections
import unnamed.NavGraphDirections
import unnamed.NavigateDramaLandingDirections

/**
 * Private constructor: only the companion's factory methods are used.
 */
class ProfileFragmentDirections private constructor() {
  companion object {
    /**
     * Argument-free actions are built from the shared graph plus the action id alone.
     */
    fun navigateAboutFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateAboutFragment)

    fun navigateAppFontSelection(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateAppFontSelection)

    fun navigateBookmark(): NavDirections = ActionDirections.actionOnly(NavGraphDirections, R.id.navigateBookmark)

    fun navigateCategoryListingFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateCategoryListingFragment)

    /**
     * tid falls back to 0 when the caller gives none.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        NavigateDramaLandingDirections(screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateEditCategoryDialogFragment)

    fun navigatePodcastFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigatePodcastFragment)

    fun navigateThemeModeFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateThemeModeFragment)

    fun navigateToGamesOverview(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateToGamesOverview)

    fun navigateTopicListingFragment(): NavDirections =
        ActionDirections.actionOnly(NavGraphDirections, R.id.navigateTopicListingFragment)

    /**
     * url defaults to null, so the web view action can be created without one.
     */
    fun navigateWebView(url: String? = null): NavDirections = NavGraphDirections.NavigateWebViewAction(url)

    /**
     * Every argument is optional: the strings default to null and statusBarManualHandle to false.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        category: String? = null,
        statusBarManualHandle: Boolean = false,
        videoUrl: String? = null
    ): NavDirections =
        NavGraphDirections.OpenShortsComposeVideoAction(videoId, category, statusBarManualHandle, videoUrl)
  }
}
