package com.valnedor.sg.channel8news.ui.authentication.signup

import androidx.navigation.NavDirections
import com.microsoft.clarity.navigation.NavActions

/**
 * Holds no state: the private constructor means every direction comes through the companion, and
 * each call returns a NavDirections built by NavActions.
 */
class SignUpFragmentDirections private constructor() {
  companion object {
    public fun navigateAppFontSelection(): NavDirections =
        NavActions.navigateAppFontSelection()

    /**
     * All three arguments are forwarded to NavActions in the same order.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavActions.navigateAstrologyDetailsFragment(astrologyType, astrologyId,
        astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavActions.navigateAstrologyLandingFragment(astrologyType)

    public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavActions.navigateAuthorFragment(authorId, authorUUId)

    /**
     * Omitting tid passes 0. The drama landing and source listing directions use the same default.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavActions.NavigateCADetailFragment(tid)

    /**
     * Omitting screenMode passes an empty string to NavActions.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavActions.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections =
        NavActions.navigateCategoryListingFragment(KEYSCREENMODE)

    public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavActions.NavigateDramaLandingFragment(tid)

    public fun navigateForgotFragment(): NavDirections = NavActions.navigateForgotFragment()

    public fun navigateForgotSuccessFragment(email: String): NavDirections =
        NavActions.navigateForgotSuccessFragment(email)

    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavActions.navigateGenericWebViewFragment(url, screenMode)

    /**
     * screenMode comes first here but is passed to NavActions second, so callers must follow this
     * signature, not NavActions's.
     */
    public fun navigateHotTopicLandingPageFragment(
      screenMode: String,
      landingPageId: Int = 0,
    ): NavDirections = NavActions.navigateHotTopicLandingPageFragment(landingPageId, screenMode)

    public fun navigateLogInSSO(): NavDirections = NavActions.navigateLogInSSO()

    public fun navigatePodcastFragment(): NavDirections = NavActions.navigatePodcastFragment()

    public fun navigateSignUpFragment(): NavDirections = NavActions.navigateSignUpFragment()

    public fun navigateSignUpSuccess(): NavDirections = NavActions.navigateSignUpSuccess()

    public fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
        NavActions.NavigateSourceListingFragment(tid)

    public fun navigateSwipeArticleFragment(): NavDirections =
        NavActions.navigateSwipeArticleFragment()

    public fun navigateSynopsisListingFragment(): NavDirections =
        NavActions.navigateSynopsisListingFragment()

    public fun navigateTemporaryBlankFragment(): NavDirections =
        NavActions.navigateTemporaryBlankFragment()

    public fun navigateThemeModeFragment(): NavDirections = NavActions.navigateThemeModeFragment()

    public fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections =
        NavActions.navigateTopicListingFragment(KEYSCREENMODE)

    public fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        NavActions.navigateTopicVideoListingFragment(KEYSCREENMODE)

    public fun navigateUgcFragment(): NavDirections = NavActions.navigateUgcFragment()

    public fun navigateWebView(): NavDirections = NavActions.navigateWebView()

    public fun navigationLogIn(): NavDirections = NavActions.navigationLogIn()

    public fun navigationLogInSocial(): NavDirections = NavActions.navigationLogInSocial()

    public fun openShortsVideo(): NavDirections = NavActions.openShortsVideo()
  }
}
