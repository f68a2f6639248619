package com.valnedor.sg.channel8news.ui.authentication.signin

import androidx.navigation.NavDirections
import com.microsoft.clarity.y8.k

// Global actions of the main navigation graph, exposed for this fragment.
public class LogInSocialFragmentDirections private constructor() {
  /**
   * The private constructor means the class is never instantiated, and the factories are reached
   * through the companion only.
   */
  public companion object {
    public
        /**
         * tid falls back to 0 when the caller gives none, and the other tid factories use the same
         * default.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections = k.b(tid)

    public
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections = k.a.e(screenMode)

    public
        fun navigateDramaLandingFragment(tid: Int = 0): NavDirections = k.d(tid)

    /**
     * landingPageId goes first in the call although screenMode comes first here, so keep that
     * order when editing either side.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        k.a.j(landingPageId, screenMode)

    public
        fun navigateSourceListingFragment(tid: Int = 0): NavDirections = k.e(tid)

    public fun navigateAppFontSelection(): NavDirections = k.a.a()

    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<out String>
    ): NavDirections = k.a.b(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        k.a.c(astrologyType)

    public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        k.a.d(authorId, authorUUId)

    public
        /**
         * Renaming KEYSCREENMODE breaks any caller that passes it by name.
         */
        fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections = k.a.f(KEYSCREENMODE)

    public fun navigateForgotFragment(): NavDirections = k.a.g()

    public fun navigateForgotSuccessFragment(email: String): NavDirections = k.a.h(email)

    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections =
        k.a.i(url, screenMode)

    public fun navigateLogInSSO(): NavDirections = k.a.k()

    public fun navigatePodcastFragment(): NavDirections = k.a.l()

    public fun navigateSignUpFragment(): NavDirections = k.a.m()

    public fun navigateSignUpSuccess(): NavDirections = k.a.n()

    public fun navigateSwipeArticleFragment(): NavDirections = k.a.o()

    public fun navigateSynopsisListingFragment(): NavDirections = k.a.p()

    public fun navigateTemporaryBlankFragment(): NavDirections = k.a.q()

    public fun navigateThemeModeFragment(): NavDirections = k.a.r()

    public
        fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections = k.a.s(KEYSCREENMODE)

    public fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
        k.a.t(KEYSCREENMODE)

    public fun navigateUgcFragment(): NavDirections = k.a.u()

    public fun navigateWebView(): NavDirections = k.a.v()

    public fun navigationLogIn(): NavDirections = k.a.w()

    public fun navigationLogInSocial(): NavDirections = k.a.x()

    public fun openShortsVideo(): NavDirections = k.a.y()
  }
}
