package com.valnedor.sg.channel8news.ui.bookmark

import com.valnedor.sg.channel8news.R
import unnamed.ActionDirections
import unnamed.DirectionsUtils
import unnamed.NavigateDramaLandingDirections
import unnamed.NavigationDirections

/**
 * Only static factories; the private constructor stops anyone creating an instance.
 */
class BookmarkFragmentDirections private constructor() {
  companion object {
    fun navigateAboutFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateAboutFragment)

    fun navigateAppFontSelection(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateAppFontSelection)

    fun navigateBookmark(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateBookmark)

    fun navigateCategoryListingFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateCategoryListingFragment)

    /**
     * Drama landing needs arguments, so it builds its own directions instead of a bare action id;
     * tid is 0 when the caller omits it.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavigationDirections =
        NavigateDramaLandingDirections(screenMode = screenMode, tid = tid)

    fun navigateEditCategoryDialogFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateEditCategoryDialogFragment)

    fun navigatePodcastFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigatePodcastFragment)

    fun navigateThemeModeFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateThemeModeFragment)

    fun navigateToGamesOverview(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateToGamesOverview)

    fun navigateTopicListingFragment(): NavigationDirections =
        DirectionsUtils.forAction(ActionDirections.Companion, R.id.navigateTopicListingFragment)

    /**
     * A null url is passed through as is, so the destination must cope with no url.
     */
    fun navigateWebView(url: String? = null): NavigationDirections =
        ActionDirections.NavigateWebView(url)

    /**
     * Every argument is optional and is passed by position, so this order must match
     * OpenShortsComposeVideo's parameters.
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        category: String? = null,
        statusBarManualHandle: Boolean = false,
        videoUrl: String? = null
    ): NavigationDirections = ActionDirections.OpenShortsComposeVideo(
        videoId,
        category,
        statusBarManualHandle,
        videoUrl)
  }
}
