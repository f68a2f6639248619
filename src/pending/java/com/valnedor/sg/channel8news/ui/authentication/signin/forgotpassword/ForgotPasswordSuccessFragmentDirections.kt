package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import com.microsoft.clarity.M1.w
import com.microsoft.clarity.y8.k

/**
 * Mirrors the routes of ForgotPasswordFragmentDirections; the private constructor keeps all access
 * on the companion.
 */
class ForgotPasswordSuccessFragmentDirections private constructor() {
  companion object {
    fun navigateAppFontSelection(): w = k.a.a()

    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): w = k.a.b(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): w =
        k.a.c(astrologyType)

    fun navigateAuthorFragment(authorId: String, authorUUId: String): w =
        k.a.d(authorId, authorUUId)

    /**
     * tid falls back to 0 when omitted, as it does for the drama and source routes.
     */
    fun navigateCADetailFragment(tid: Int = 0): w =
        k.b(tid)

    /**
     * An omitted screenMode becomes the empty string.
     */
    fun navigateCAListingFragment(screenMode: String = ""): w =
        k.a.e(screenMode)

    fun navigateCategoryListingFragment(KEYSCREENMODE: String): w =
        k.a.f(KEYSCREENMODE)

    fun navigateDramaLandingFragment(tid: Int = 0): w =
        k.d(tid)

    fun navigateForgotFragment(): w = k.a.g()

    /**
     * Requires the email that ForgotPasswordSuccessFragmentArgs later reads back under the "email"
     * key.
     */
    fun navigateForgotSuccessFragment(email: String): w =
        k.a.h(email)

    fun navigateGenericWebViewFragment(url: String, screenMode: String): w =
        k.a.i(url, screenMode)

    /**
     * landingPageId is passed on first, ahead of screenMode, the reverse of the order in this
     * signature.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        w = k.a.j(landingPageId, screenMode)

    fun navigateLogInSSO(): w = k.a.k()

    fun navigatePodcastFragment(): w = k.a.l()

    fun navigateSignUpFragment(): w = k.a.m()

    fun navigateSignUpSuccess(): w = k.a.n()

    fun navigateSourceListingFragment(
      tid: Int = 0,
    ): w = k.e(tid)

    fun navigateSwipeArticleFragment(): w = k.a.o()

    fun navigateSynopsisListingFragment(): w = k.a.p()

    fun navigateTemporaryBlankFragment(): w = k.a.q()

    fun navigateThemeModeFragment(): w = k.a.r()

    fun navigateTopicListingFragment(KEYSCREENMODE: String): w =
        k.a.s(KEYSCREENMODE)

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): w =
        k.a.t(KEYSCREENMODE)

    fun navigateUgcFragment(): w = k.a.u()

    fun navigateWebView(): w = k.a.v()

    fun navigationLogIn(): w = k.a.w()

    fun navigationLogInSocial(): w = k.a.x()

    fun openShortsVideo(): w = k.a.y()
  }
}
