/*
 * Builds navigation directions for a fixed set of destinations. The class cannot be instantiated,
 * so callers use the companion's functions, each of which returns a NavDirections. Nine of them
 * wrap a bare action id in ActionOnlyNavDirections and carry no arguments. The drama landing, web
 * view and shorts video routes pass their arguments on to ActionFactory.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import com.valnedor.sg.channel8news.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ActionFactory
import unnamed.ActionFactory.navigateDramaLandingFragment as NavigateDramaLandingDirections

class ProfileFragmentDirections private constructor() {
  companion object {
    fun navigateAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAboutFragment)

    fun navigateAppFontSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAppFontSelection)

    fun navigateBookmark(): NavDirections = ActionOnlyNavDirections(R.id.navigateBookmark)

    fun navigateCategoryListingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

    /**
     * tid defaults to 0 when the caller gives none, and both values are passed through unchanged.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        NavigateDramaLandingDirections(screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

    fun navigatePodcastFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigatePodcastFragment)

    fun navigateThemeModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

    fun navigateToGamesOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToGamesOverview)

    fun navigateTopicListingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

    fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    /**
     * Every parameter is optional, so openShortsComposeVideo() called with no arguments passes
     * three nulls and false.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        category: String? = null,
        statusBarManualHandle: Boolean = false,
        videoUrl: String? = null
    ): NavDirections =
        ActionFactory.openShortsComposeVideo(videoId, category, statusBarManualHandle, videoUrl)
  }
}
