package com.valnedor.sg.channel8news.ui.authentication.signup.adapter

import com.microsoft.clarity.M1.w
import com.microsoft.clarity.y8.k

/**
 * The private constructor means this is never instantiated; only the companion's factory functions
 * are used.
 */
class SignUpSuccessFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller omits tid, 0 is passed through unchanged.
     */
    fun navigateCADetailFragment(tid: Int = 0): w = k.b(tid)

    /**
     * When the caller omits screenMode, the empty string is passed through unchanged.
     */
    fun navigateCAListingFragment(screenMode: String = ""): w = k.a.e(screenMode)

    fun navigateDramaLandingFragment(tid: Int = 0): w = k.d(tid)

    /**
     * The argument order is reversed here: landingPageId goes first to k.a.j, then screenMode.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): w =
        k.a.j(landingPageId, screenMode)

    fun navigateSourceListingFragment(tid: Int = 0): w = k.e(tid)

    fun navigateAppFontSelection(): w = k.a.a()

    /**
     * The list array is handed on without copying or checking.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): w = k.a.b(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): w =
        k.a.c(astrologyType)

    fun navigateAuthorFragment(authorId: String, authorUUId: String): w =
        k.a.d(authorId, authorUUId)

    fun navigateCategoryListingFragment(KEYSCREENMODE: String): w = k.a.f(KEYSCREENMODE)

    fun navigateForgotFragment(): w = k.a.g()

    fun navigateForgotSuccessFragment(email: String): w = k.a.h(email)

    fun navigateGenericWebViewFragment(url: String, screenMode: String): w =
        k.a.i(url, screenMode)

    fun navigateLogInSSO(): w = k.a.k()

    fun navigatePodcastFragment(): w = k.a.l()

    fun navigateSignUpFragment(): w = k.a.m()

    fun navigateSignUpSuccess(): w = k.a.n()

    fun navigateSwipeArticleFragment(): w = k.a.o()

    fun navigateSynopsisListingFragment(): w = k.a.p()

    fun navigateTemporaryBlankFragment(): w = k.a.q()

    fun navigateThemeModeFragment(): w = k.a.r()

    fun navigateTopicListingFragment(KEYSCREENMODE: String): w = k.a.s(KEYSCREENMODE)

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): w =
        k.a.t(KEYSCREENMODE)

    fun navigateUgcFragment(): w = k.a.u()

    fun navigateWebView(): w = k.a.v()

    fun navigationLogIn(): w = k.a.w()

    fun navigationLogInSocial(): w = k.a.x()

    fun openShortsVideo(): w = k.a.y()
  }
}
