package com.valnedor.sg.channel8news.ui.authentication.signin.forgotpassword

import com.microsoft.clarity.M1.w
import com.microsoft.clarity.y8.k

/**
 * Private constructor, so every route is reached through the companion and no instance is ever
 * created.
 */
class ForgotPasswordFragmentDirections private constructor() {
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
     * tid falls back to 0 when omitted; the drama and source routes use the same default.
     */
    fun navigateCADetailFragment(tid: Int = 0): w =
        k.b(tid)

    /**
     * screenMode falls back to the empty string when omitted.
     */
    fun navigateCAListingFragment(screenMode: String = ""): w =
        k.a.e(screenMode)

    fun navigateCategoryListingFragment(KEYSCREENMODE: String): w =
        k.a.f(KEYSCREENMODE)

    fun navigateDramaLandingFragment(tid: Int = 0): w =
        k.d(tid)

    fun navigateForgotFragment(): w = k.a.g()

    fun navigateForgotSuccessFragment(email: String): w =
        k.a.h(email)

    fun navigateGenericWebViewFragment(url: String, screenMode: String): w =
        k.a.i(url, screenMode)

    /**
     * The arguments are passed on with landingPageId first, the reverse of the order in this
     * signature.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        w = k.a.j(landingPageId, screenMode)

    fun navigateLogInSSO(): w = k.a.k()

    fun navigatePodcastFragment(): w = k.a.l()

    /**
     * Takes no arguments, unlike navigateForgotSuccessFragment, which requires the email.
     */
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
