/*
 * Exposes the main navigation graph's global actions under this fragment's name, so its code can
 * build navigation targets without referring to NavGraphDirections directly. Each companion
 * function passes its arguments unchanged to the NavGraphDirections function of the same name and
 * returns the NavDirections built there. A caller hands that result to a NavController to move to
 * the destination. The class keeps no state.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

// Global actions of the main navigation graph, exposed for this fragment.
public class LogInSocialFragmentDirections private constructor() {
  /**
   * Every function sits on the companion and the constructor is private, so callers use them as
   * LogInSocialFragmentDirections.navigateX(...) and never create an instance.
   */
  public companion object {
    public
        /**
         * When tid is omitted, 0 is passed on, so navigateCADetailFragment() forwards tid 0.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

    public
        /**
         * When screenMode is omitted, an empty string is passed on.
         */
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections = NavGraphDirections.navigateCAListingFragment(screenMode)

    public
        fun navigateDramaLandingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateDramaLandingFragment(tid)

    /**
     * Only the trailing landingPageId is optional, so navigateHotTopicLandingPageFragment("m")
     * forwards ("m", 0), while screenMode must always be given.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public
        fun navigateSourceListingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateSourceListingFragment(tid)

    /**
     * This and the other functions that take no parameters simply return what NavGraphDirections
     * builds.
     */
    public fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

    /**
     * All three arguments are required, and the array reference is passed on with the two strings
     * in this order.
     */
    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>
    ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * Both ids are Strings, so swapped arguments still compile; authorId must come first and
     * authorUUId second.
     */
    public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

    public
        /**
         * The parameter is named KEYSCREENMODE, so callers using named arguments must spell it
         * exactly that way.
         */
        fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections = NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

    public fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

    public fun navigateForgotSuccessFragment(email: String): NavDirections = NavGraphDirections.navigateForgotSuccessFragment(email)

    /**
     * url comes before screenMode, and both are Strings, so their order is not checked by the
     * compiler.
     */
    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

    public fun navigateLogInSSO(): NavDirections = NavGraphDirections.navigateLogInSSO()

    public fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    public fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

    public fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

    public fun navigateSwipeArticleFragment(): NavDirections = NavGraphDirections.navigateSwipeArticleFragment()

    public fun navigateSynopsisListingFragment(): NavDirections = NavGraphDirections.navigateSynopsisListingFragment()

    public fun navigateTemporaryBlankFragment(): NavDirections = NavGraphDirections.navigateTemporaryBlankFragment()

    public fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

    public
        fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections = NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)

    public fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)

    public fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    public fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

    public fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

    public fun navigationLogInSocial(): NavDirections = NavGraphDirections.navigationLogInSocial()

    public fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()
  }
}
