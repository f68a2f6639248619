/*
 * Collects the navigation actions reachable from the onboarding screen as companion factory
 * methods that return NavDirections. Only navigateOnBoardingToMainFragment builds its own action,
 * an ActionOnlyNavDirections that carries no arguments. Every other method delegates to the
 * NavGraphDirections method of the same name, so those actions and their argument handling live in
 * the graph-wide directions. The private constructor leaves the companion object as the only entry
 * point.
 */
package com.valnedor.sg.channel8news.ui.onboarding

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R


class OnBoardingFragmentDirections private constructor() {
  companion object {
    /**
     * Used by OnBoardingFragment.openMain; because it has no arguments, the main destination
     * receives only the action id.
     */
    public fun navigateOnBoardingToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_onBoardingFragment_to_MainFragment)

    /**
     * screenMode is always passed as an empty string, so callers cannot choose it; id defaults to
     * empty and fromLanding to false when omitted.
     */
    public fun openFastFragment(id: String = "", fromLanding: Boolean = false): NavDirections =
        NavGraphDirections.openFastFragment(
      screenMode = "", id = id,
      fromLanding = fromLanding)

    /**
     * This method and the argument-free ones after it, through openShortsVideo, only return what
     * NavGraphDirections builds.
     */
    public fun navigateSwipeArticleFragment(): NavDirections = NavGraphDirections.navigateSwipeArticleFragment()

    public fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    public fun navigateTemporaryBlankFragment(): NavDirections = NavGraphDirections.navigateTemporaryBlankFragment()

    public fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

    public fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

    public fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    public fun navigateSynopsisListingFragment(): NavDirections = NavGraphDirections.navigateSynopsisListingFragment()

    public fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

    public fun openAgeRestrictedFragment(): NavDirections = NavGraphDirections.openAgeRestrictedFragment()

    public fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()


    /**
     * Both arguments are required here, with no defaults, and are forwarded in the same order.
     */
    public fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections {
        return NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)
    }

    /**
     * All three values, including the array, go to NavGraphDirections unchanged and in the same
     * order.
     */
    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String, astrologyList: Array<String>
    ): NavDirections {
        return NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)
    }

    public fun navigateAstrologyLandingFragment(
        astrologyType: String
    ): NavDirections {
        return NavGraphDirections.navigateAstrologyLandingFragment(
            astrologyType
        )
    }

    /**
     * Takes both author identifiers as separate strings and forwards them in order.
     */
    public fun navigateAuthorFragment(
        authorId: String, authorUUId: String
    ): NavDirections {
        return NavGraphDirections.navigateAuthorFragment(
            authorId,
            authorUUId
        )
    }

    /**
     * When tid is omitted, 0 is forwarded as the topic id argument.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections {
        return NavGraphDirections.navigateCADetailFragment(tid)
    }

    /**
     * An omitted screenMode becomes an empty string before delegation.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections {
        return NavGraphDirections.navigateCAListingFragment(screenMode)
    }

    public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections {
        return NavGraphDirections.navigateDramaLandingFragment(tid)
    }

    /**
     * screenMode must be given, while landingPageId falls back to 0.
     */
    public fun navigateHotTopicLandingPageFragment(
        screenMode: String,
        landingPageId: Int = 0
    ): NavDirections {
        return NavGraphDirections.navigateHotTopicLandingPageFragment(
            screenMode,
            landingPageId
        )
    }

    public fun navigateSourceListingFragment(tid: Int = 0): NavDirections {
        return NavGraphDirections.navigateSourceListingFragment(tid)
    }

    /**
     * These last three lack the public modifier but are still public, Kotlin's default visibility,
     * so callers can reach them like the others.
     */
    fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections {
        return NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)
    }

    fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections {
        return NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)
    }

    fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections {
        return NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)
    }
  }

}
