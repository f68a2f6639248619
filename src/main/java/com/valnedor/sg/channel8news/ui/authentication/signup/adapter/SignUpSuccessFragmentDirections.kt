/*
 * Offers this screen the graph-wide navigation actions. Each function passes its arguments
 * unchanged to the matching NavGraphDirections function and returns the NavDirections it builds,
 * ready for a NavController. Nothing here holds state, so the functions can be called in any order
 * and as often as needed.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way in; no instance is ever
 * created.
 */
class SignUpSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * tid defaults to 0, so navigateCADetailFragment() builds the same directions as
     * navigateCADetailFragment(0).
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

    /**
     * screenMode has a default value here, so callers may leave it out.
     */
    fun navigateCAListingFragment(screenMode: String = ""): NavDirections = NavGraphDirections.navigateCAListingFragment(screenMode)

    fun navigateDramaLandingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateDramaLandingFragment(tid)

    /**
     * screenMode is required, while landingPageId defaults to 0, so a caller must pass at least
     * the mode.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateSourceListingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateSourceListingFragment(tid)

    fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

    /**
     * All three astrology arguments are required, and the array reference is passed straight
     * through.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * Both author identifiers are required strings and are forwarded in the same order they are
     * received.
     */
    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

    /**
     * The argument is required and has no default, unlike the tid and screenMode functions above.
     */
    fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections = NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

    fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

    /**
     * email is passed to the destination as given; nothing here checks its format.
     */
    fun navigateForgotSuccessFragment(email: String): NavDirections = NavGraphDirections.navigateForgotSuccessFragment(email)

    /**
     * Both url and screenMode must be supplied; neither has a default.
     */
    fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

    fun navigateLogInSSO(): NavDirections = NavGraphDirections.navigateLogInSSO()

    fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

    fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

    fun navigateSwipeArticleFragment(): NavDirections = NavGraphDirections.navigateSwipeArticleFragment()

    fun navigateSynopsisListingFragment(): NavDirections = NavGraphDirections.navigateSynopsisListingFragment()

    fun navigateTemporaryBlankFragment(): NavDirections = NavGraphDirections.navigateTemporaryBlankFragment()

    fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

    fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections = NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)

    fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

    fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

    fun navigationLogInSocial(): NavDirections = NavGraphDirections.navigationLogInSocial()

    fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()
  }
}
