/*
 * Builds the NavDirections used to navigate away from the log-in screen. The SSO and social log-in
 * factories build ActionOnlyNavDirections directly from ids in R, and these carry an empty
 * argument bundle. Every other factory forwards to the NavGraphDirections factory of the same
 * name. A NavController looks up such a bare id on the current destination and its parent graphs,
 * and throws IllegalArgumentException if it finds neither an action nor a destination with that
 * id.
 */
package com.valnedor.sg.channel8news.ui.authentication.signin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R

/**
 * No instance can be created, so callers use the companion functions.
 */
class LogInFragmentDirections private constructor() {

    companion object {
        /**
         * LogInBySSOFragmentDirections gets this name through NavGraphDirections, but here the
         * action is built from R.id.navigateLogInSSO itself, so it takes no arguments and has to
         * be reachable from whatever destination is current.
         */
        fun navigateLogInSSO(): NavDirections = ActionOnlyNavDirections(
            R.id.navigateLogInSSO
        )

        fun navigateForgotFragment(): NavDirections = NavGraphDirections.navigateForgotFragment()

        /**
         * Only the email is passed on, and the forgot-success destination gets nothing else from
         * this factory.
         */
        fun navigateForgotSuccessFragment(email: String): NavDirections = NavGraphDirections.navigateForgotSuccessFragment(email)

        fun navigateSignUpFragment(): NavDirections = NavGraphDirections.navigateSignUpFragment()

        fun navigateSignUpSuccess(): NavDirections = NavGraphDirections.navigateSignUpSuccess()

        fun navigationLogIn(): NavDirections = NavGraphDirections.navigationLogIn()

        /**
         * Built the same way as navigateLogInSSO: a bare action id with an empty argument bundle.
         */
        fun navigationLogInSocial(): NavDirections = ActionOnlyNavDirections(
            R.id.navigationLogInSocial
        )

        fun openShortsVideo(): NavDirections = NavGraphDirections.openShortsVideo()

        fun navigateThemeModeFragment(): NavDirections = NavGraphDirections.navigateThemeModeFragment()

        fun navigateAppFontSelection(): NavDirections = NavGraphDirections.navigateAppFontSelection()

        fun navigateGenericWebViewFragment(url: String, screenMode: String): NavDirections = NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

        fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

        /**
         * With no argument, an empty string is passed on as screenMode.
         */
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
            NavGraphDirections.navigateCAListingFragment(screenMode)

        fun navigateTopicListingFragment(KEYSCREENMODE: String): NavDirections =
            NavGraphDirections.navigateTopicListingFragment(KEYSCREENMODE)

        fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): NavDirections =
            NavGraphDirections.navigateTopicVideoListingFragment(KEYSCREENMODE)

        fun navigateCategoryListingFragment(KEYSCREENMODE: String): NavDirections =
            NavGraphDirections.navigateCategoryListingFragment(KEYSCREENMODE)

        fun navigateSwipeArticleFragment(): NavDirections = NavGraphDirections.navigateSwipeArticleFragment()

        /**
         * tid defaults to 0 and is passed on unchanged, and so are the Int defaults further down.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        fun navigateTemporaryBlankFragment(): NavDirections = NavGraphDirections.navigateTemporaryBlankFragment()

        fun navigateWebView(): NavDirections = NavGraphDirections.navigateWebView()

        fun navigateSynopsisListingFragment(): NavDirections = NavGraphDirections.navigateSynopsisListingFragment()

        fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

        /**
         * If landingPageId is left out, 0 is passed on together with the given screenMode.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateDramaLandingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateDramaLandingFragment(tid)

        fun navigateSourceListingFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateSourceListingFragment(tid)

        fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections = NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)
    }
}
