/*
 * Builds the NavDirections for every navigation action reachable from the bookmark screen, exposed
 * only through companion functions because the constructor is private. Actions without arguments
 * wrap their destination id in ActionOnlyNavDirections. Actions that carry arguments hand them to
 * ActionFactory, which builds the directions.
 */
package com.valnedor.sg.channel8news.ui.bookmark

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as NavigationDirections
import com.valnedor.sg.channel8news.R
import unnamed.ActionFactory

class BookmarkFragmentDirections private constructor() {
  companion object {
    fun navigateAboutFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateAboutFragment)

    fun navigateAppFontSelection(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateAppFontSelection)

    fun navigateBookmark(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateBookmark)

    fun navigateCategoryListingFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

    /**
     * tid defaults to 0 when the caller omits it, and both values are forwarded unchanged by name.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavigationDirections =
        ActionFactory.navigateDramaLandingFragment(screenMode = screenMode, tid = tid)

    fun navigateEditCategoryDialogFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

    fun navigatePodcastFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigatePodcastFragment)

    fun navigateThemeModeFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

    fun navigateToGamesOverview(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateToGamesOverview)

    fun navigateTopicListingFragment(): NavigationDirections =
        ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

    /**
     * A null url is passed through as is, since this function checks nothing itself.
     */
    fun navigateWebView(url: String? = null): NavigationDirections =
        ActionFactory.navigateWebView(url)

    /**
     * All four arguments are optional and are forwarded by position, so reordering either
     * parameter list without the other would swap values between same-typed arguments such as
     * videoId and category.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        category: String? = null,
        statusBarManualHandle: Boolean = false,
        videoUrl: String? = null
    ): NavigationDirections = ActionFactory.openShortsComposeVideo(
        videoId,
        category,
        statusBarManualHandle,
        videoUrl)
  }
}
