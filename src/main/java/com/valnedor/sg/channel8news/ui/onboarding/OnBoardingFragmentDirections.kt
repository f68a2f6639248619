package com.valnedor.sg.channel8news.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.R

import x8.l_2
import x8.m_2
import x8.n_2
import x8.o_2
import x8.p_2
import x8.q_2
import x8.r_2
import x8.s_2
import x8.t_2

/**
 * Private constructor, so this class is never instantiated. Every direction comes from the
 * companion.
 */
class OnBoardingFragmentDirections private constructor() {
  companion object {
    /**
     * The only action here built directly from a navigation id. The others return objects from
     * helper calls.
     */
    public fun navigateOnBoardingToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_MainFragment)

    /**
     * Called with no arguments, this passes an empty id and fromLanding false.
     */
    public fun openFastFragment(id: String = "", fromLanding: Boolean = false): NavDirections =
        l_2.f_2(
      id,
      fromLanding)

    public fun navigateSwipeArticleFragment(): NavDirections = l_2.a_2.c()

    public fun navigatePodcastFragment(): NavDirections = l_2.a_2.b()

    public fun navigateTemporaryBlankFragment(): NavDirections = l_2.a_2.e()

    public fun navigateThemeModeFragment(): NavDirections = l_2.a_2.f()

    public fun navigateAppFontSelection(): NavDirections = l_2.a_2.a()

    public fun navigateUgcFragment(): NavDirections = l_2.a_2.g()

    public fun navigateSynopsisListingFragment(): NavDirections = l_2.a_2.d()

    public fun navigateWebView(): NavDirections = l_2.a_2.h()

    public fun openAgeRestrictedFragment(): NavDirections = l_2.a_2.i()

    public fun openShortsVideo(): NavDirections = l_2.a_2.j()


    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections {
        return q_2(url, screenMode)
    }

    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String, astrologyList: Array<String>
    ): NavDirections {
        return m_2(astrologyType, astrologyId, astrologyList)
    }

    public fun navigateAstrologyLandingFragment(
        astrologyType: String
    ): NavDirections {
        return n_2(
            astrologyType
        )
    }

    public fun navigateAuthorFragment(
        authorId: String, authorUUId: String
    ): NavDirections {
        return o_2(
            authorId,
            authorUUId
        )
    }

    /**
     * tid defaults to 0 when omitted.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections {
        return l_2.b_2(tid)
    }

    /**
     * An omitted screenMode is passed as an empty string.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections {
        return l_2.c_2(screenMode)
    }

    /**
     * tid defaults to 0 when omitted.
     */
    public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections {
        return l_2.d_2(tid)
    }

    /**
     * screenMode must be given. landingPageId falls back to 0.
     */
    public fun navigateHotTopicLandingPageFragment(
        screenMode: String,
        landingPageId: Int = 0
    ): NavDirections {
        return r_2(
            screenMode,
            landingPageId
        )
    }

    /**
     * tid defaults to 0 when omitted.
     */
    public fun navigateSourceListingFragment(tid: Int = 0): NavDirections {
        return l_2.e_2(tid)
    }

    /**
     * These three listing directions have no defaults, so a screen mode is always required.
     */
    fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections {
        return p_2(KEYSCREENMODE)
    }

    fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections {
        return s_2(KEYSCREENMODE)
    }

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections {
        return t_2(KEYSCREENMODE)
    }
  }

}
