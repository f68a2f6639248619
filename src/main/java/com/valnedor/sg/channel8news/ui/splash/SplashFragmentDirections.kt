/*
 * Builds the navigation directions available from the splash screen. Every factory except
 * navigateMainFragment forwards its arguments unchanged to NavGraphDirections, reusing the graph's
 * global actions. navigateMainFragment builds its own action-only direction, whose id
 * SplashFragment checks against the current destination before navigating. The private constructor
 * means the class is used only through its companion.
 */
package com.valnedor.sg.channel8news.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R

class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults such as 0 for ids, an empty screen mode, false flags and null urls let callers omit
     * arguments; the values are passed on as given.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateCADetailFragment(tid)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavGraphDirections.navigateCAListingFragment(screenMode)

    fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateDramaLandingFragment(tid)

    fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateSourceListingFragment(tid)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
        NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        NavGraphDirections.navigateSynopsisListingFragment(screenMode)

    fun navigateWebView(url: String? = null): NavDirections =
        NavGraphDirections.navigateWebView(url)

    fun navigateTemporaryBlankFragment(): NavDirections =
        NavGraphDirections.navigateTemporaryBlankFragment()

    /**
     * keyUrl and keyScreenMode have no default and may be null, while the title and article id
     * default to null.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    fun navigateAppFontSelection(): NavDirections =
        NavGraphDirections.navigateAppFontSelection()

    fun navigateThemeModeFragment(): NavDirections =
        NavGraphDirections.navigateThemeModeFragment()

    fun navigateMainFragmentFromAnywhere(): NavDirections =
        NavGraphDirections.navigateMainFragmentFromAnywhere()

    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

    fun navigateTopicVideoListingFragment(arcId: String): NavDirections =
        NavGraphDirections.navigateTopicVideoListingFragment(arcId)

    fun navigateTopicListingFragment(arcId: String): NavDirections =
        NavGraphDirections.navigateTopicListingFragment(arcId)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    /**
     * All three arguments are required; none has a default.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections =
        NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    fun navigateCategoryListingFragment(cid: String): NavDirections =
        NavGraphDirections.navigateCategoryListingFragment(cid)

    fun navigatePodcastFragment(): NavDirections =
        NavGraphDirections.navigatePodcastFragment()

    /**
     * Carries no arguments, only R.id.navigateMainFragment, so the current destination must define
     * that action id for SplashFragment.safeNavigate to navigate.
     */
    fun navigateMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateMainFragment)

    fun navigateToGamesOverview(): NavDirections =
        NavGraphDirections.navigateToGamesOverview()

    /**
     * Only screenMode is required; id defaults to an empty string and fromLanding to false.
     */
    fun openFastFragment(
      screenMode: String,
      id: String = "",
      fromLanding: Boolean = false,
    ): NavDirections = NavGraphDirections.openFastFragment(screenMode, id, fromLanding)

    fun navigateUgcFragment(): NavDirections =
        NavGraphDirections.navigateUgcFragment()

    fun openAgeRestrictedFragment(): NavDirections =
        NavGraphDirections.openAgeRestrictedFragment()

    /**
     * Every argument is optional, so a call with none passes null ids and url and false for
     * fromLanding.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      videoCategory: String? = null,
      fromLanding: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections =
        NavGraphDirections.openShortsComposeVideo(videoId, videoCategory, fromLanding, videoUrl)
  }
}
