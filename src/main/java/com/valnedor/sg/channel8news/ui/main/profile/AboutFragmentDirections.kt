/*
 * Supplies the NavDirections objects used to navigate away from the about screen. The constructor
 * is private, so every entry point is a companion function. Three of them forward their arguments
 * to ActionFactory, including defaults such as tid = 0, null url and ids, and
 * statusBarManualHandle = false. The rest wrap a single action id from R in
 * ActionOnlyNavDirections, which carries no arguments.
 */
package com.valnedor.sg.channel8news.ui.main.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import unnamed.ActionFactory
import unnamed.ActionFactory.navigateDramaLandingFragment as NavigateDramaLandingDirections

public class AboutFragmentDirections private constructor() {
  public companion object {
    /**
     * Delegates to ActionFactory.navigateDramaLandingFragment through its import alias; tid is 0
     * unless a value is given.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        NavigateDramaLandingDirections(screenMode, tid)

    public fun navigateWebView(url: String? = null): NavDirections =
        ActionFactory.navigateWebView(url)

    public fun openShortsComposeVideo(
      videoId: String? = null,
      category: String? = null,
      statusBarManualHandle: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, category,
        statusBarManualHandle, videoUrl)

    /**
     * Each of these functions only names an action id, so the destination must be reachable from
     * the current graph through that action.
     */
    public fun navigateAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAboutFragment)

    public fun navigateAppFontSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateAppFontSelection)

    public fun navigateBookmark(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateBookmark)

    public fun navigateCategoryListingFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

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
  }
}
