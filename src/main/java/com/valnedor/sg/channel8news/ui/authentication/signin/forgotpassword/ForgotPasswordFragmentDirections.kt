/*
 * Exposes, through a companion object, one factory per navigation action available from the
 * forgot-password screen. Each factory hands its arguments unchanged to the NavGraphDirections
 * function of the same name and returns that NavDirections. Nothing here holds state; callers pass
 * the result to a NavController. The only logic local to this class is the default values on some
 * parameters, which are filled in before the call is forwarded.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

/**
 * The private constructor leaves the companion's functions as the only way in, so callers write
 * ForgotPasswordFragmentDirections.navigateForgotSuccessFragment(email) rather than creating an
 * instance.
 */
class ForgotPasswordFragmentDirections private constructor() {
  companion object {
    fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

    /**
     * Argument order must match the forwarded call: type, then id, then the list. Swapping the two
     * String values would still compile.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

    /**
     * The default of 0 is applied here, so navigateCADetailFragment() forwards tid = 0 explicitly,
     * and any default that NavGraphDirections declares for tid is not used.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateCADetailFragment(tid)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavGraphDirections.navigateCAListingFragment(screenMode)

    fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

    fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateDramaLandingFragment(tid)

    fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

    /**
     * email is non-null here, matching ForgotPasswordSuccessFragmentArgs.fromBundle in this
     * package, which throws IllegalArgumentException when the email entry is absent or null.
     */
    fun navigateForgotSuccessFragment(email: String): NavDirections =
        NavGraphDirections.navigateForgotSuccessFragment(email)

    fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

    /**
     * Only landingPageId has a default, so screenMode must always be given; a call with one
     * argument sends landingPageId = 0.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateLogInSSO(): NavDirections = NavGraphDirections.navigateLogInSSO()

    fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

    fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

    fun navigateSourceListingFragment(
      tid: Int = 0,
    ): NavDirections = NavGraphDirections.navigateSourceListingFragment(tid)

    fun navigateSwipeArticleFragment(): NavDirections = NavGraphDirections.navigateSwipeArticleFragment()

    fun navigateSynopsisListingFragment(): NavDirections = NavGraphDirections.navigateSynopsisListingFragment()

    fun navigateTemporaryBlankFragment(): NavDirections = NavGraphDirections.navigateTemporaryBlankFragment()

    fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

    fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)

    fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

    /**
     * Two factories here start with navigation rather than navigate; the names follow
     * NavGraphDirections as they stand.
     */
    fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

    fun navigationLogInSocial(): NavDirections = NavGraphDirections.navigationLogInSocial()

    fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()
  }
}
