/*
 * Lists, in a companion object, the navigation actions reachable from the reset-link confirmation
 * screen. Every factory passes its arguments as given to the NavGraphDirections function of the
 * same name and returns the NavDirections it gets back. Members, signatures and defaults match
 * ForgotPasswordFragmentDirections one for one, so a change to a shared graph action needs the
 * same edit in both classes. The class keeps no state and cannot be instantiated.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

class ForgotPasswordSuccessFragmentDirections private constructor() {
  companion object {
    fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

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
     * When tid is omitted, 0 is filled in at this level and then forwarded explicitly.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateCADetailFragment(tid)

    /**
     * When screenMode is omitted, it is forwarded as the empty string declared here.
     */
    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavGraphDirections.navigateCAListingFragment(screenMode)

    fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

    fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavGraphDirections.navigateDramaLandingFragment(tid)

    fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

    /**
     * Takes a non-null email because ForgotPasswordSuccessFragmentArgs rejects an absent or null
     * email when the destination reads its arguments.
     */
    fun navigateForgotSuccessFragment(email: String): NavDirections =
        NavGraphDirections.navigateForgotSuccessFragment(email)

    /**
     * Both url and screenMode are required; neither has a default here.
     */
    fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

    /**
     * screenMode comes first and has no default; landingPageId becomes 0 when the call gives only
     * one argument.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateLogInSSO(): NavDirections = NavGraphDirections.navigateLogInSSO()

    fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

    fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

    /**
     * Uses the same tid default of 0 as the other tid-based factories in this class.
     */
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
     * The confirm button in ForgotPasswordSuccessFragment goes back with popBackStack instead of
     * using this action.
     */
    fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

    fun navigationLogInSocial(): NavDirections = NavGraphDirections.navigationLogInSocial()

    fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()
  }
}
