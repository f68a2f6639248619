/*
 * Lets the sign-up screen trigger any graph-wide navigation action: each companion function takes
 * the destination's arguments, passes them unchanged to the NavGraphDirections function of the
 * same name and returns that result. Nothing is checked, stored or converted along the way.
 * Defaults declared here, such as tid or landingPageId of 0, apply only when the caller leaves
 * that argument out.
 */
package com.valnedor.sg.channel8news.ui.authentication.signup

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

/**
 * Holds no state: the private constructor means every direction comes through the companion, and
 * each call returns a NavDirections built by NavGraphDirections.
 */
class SignUpFragmentDirections private constructor() {
  /**
   * With no instance possible, callers reach these functions through the class name, for example
   * SignUpFragmentDirections.navigateSignUpFragment().
   */
  companion object {
    public fun navigateAppFontSelection(): NavDirections =
        NavGraphDirections.navigateAppFontSelection()

    /**
     * All three arguments are forwarded to NavGraphDirections in the same order.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId,
        astrologyList)

    /**
     * astrologyType is forwarded exactly as given, with no default.
     */
    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * Both ids are Strings, so swapping authorId and authorUUId still compiles and silently sends
     * the wrong values.
     */
    public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

    /**
     * Leaving out tid sends 0.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateCADetailFragment(tid)

    /**
     * Omitting screenMode passes an empty string to NavGraphDirections.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavGraphDirections.navigateCAListingFragment(screenMode)

    /**
     * KEYSCREENMODE is required here, unlike the optional screenMode of navigateCAListingFragment.
     */
    public fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

    /**
     * Leaving out tid sends 0, the same default as the CA detail and source listing directions.
     */
    public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateDramaLandingFragment(tid)

    public fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

    /**
     * The email is forwarded unchanged to the success destination.
     */
    public fun navigateForgotSuccessFragment(email: String): NavDirections =
        NavGraphDirections.navigateForgotSuccessFragment(email)

    /**
     * Both arguments are required; there is no empty-string default as in
     * navigateCAListingFragment.
     */
    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

    /**
     * screenMode has to be given, while landingPageId falls back to 0, so
     * navigateHotTopicLandingPageFragment("x") sends "x" and 0.
     */
    public fun navigateHotTopicLandingPageFragment(
      screenMode: String,
      landingPageId: Int = 0,
    ): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLogInSSO(): NavDirections = NavGraphDirections.navigateLogInSSO()

    public fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    public fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

    public fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

    /**
     * Leaving out tid sends 0.
     */
    public fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateSourceListingFragment(tid)

    public fun navigateSwipeArticleFragment(): NavDirections =
        NavGraphDirections.navigateSwipeArticleFragment()

    public fun navigateSynopsisListingFragment(): NavDirections =
        NavGraphDirections.navigateSynopsisListingFragment()

    public fun navigateTemporaryBlankFragment(): NavDirections =
        NavGraphDirections.navigateTemporaryBlankFragment()

    public fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

    public fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)

    public fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)

    public fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    public fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

    public fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

    public fun navigationLogInSocial(): NavDirections = NavGraphDirections.navigationLogInSocial()

    /**
     * The name has a different prefix, but the function forwards the call in the same way as the
     * navigate ones.
     */
    public fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()
  }
}
