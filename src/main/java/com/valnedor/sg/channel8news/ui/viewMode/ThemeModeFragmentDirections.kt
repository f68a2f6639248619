/*
 * Builds the navigation directions for each action reachable from the theme mode screen. Actions
 * with no arguments wrap a fixed R.id action in ActionOnlyNavDirections. Actions with arguments
 * pass those arguments to ActionFactory and return whatever it builds. The private constructor
 * means callers only use the companion functions.
 */
package com.valnedor.sg.channel8news.ui.viewMode

import com.valnedor.sg.channel8news.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ActionFactory

public class ThemeModeFragmentDirections private constructor() {
  public companion object {
    public fun navigateAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAboutFragment)

    public fun navigateAppFontSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAppFontSelection)

    public fun navigateBookmark(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateBookmark)

    public fun navigateCategoryListingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

    /**
     * If tid is omitted it is 0, and both values reach ActionFactory unchanged.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

    public fun navigatePodcastFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigatePodcastFragment)

    public fun navigateThemeModeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

    public fun navigateToGamesOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToGamesOverview)

    public fun navigateTopicListingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

    /**
     * url may be left out, in which case null is forwarded as is.
     */
    public fun navigateWebView(url: String? = null): NavDirections =
        ActionFactory.navigateWebView(url)

    /**
     * Every argument is optional, so any that are left out reach ActionFactory as null, or as
     * false for statusBarManualHandle.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      category: String? = null,
      statusBarManualHandle: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, category,
        statusBarManualHandle, videoUrl)
  }
}
