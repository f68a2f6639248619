/*
 * Exposes the navigation actions reachable from the age-restricted page as factory functions. Each
 * one forwards its arguments unchanged to the matching NavGraphDirections function and returns the
 * resulting NavDirections for a NavController. The class has no state and cannot be instantiated,
 * so only the companion functions are used. Defaults declared here are what callers get when they
 * omit an argument.
 */
package com.valnedor.sg.channel8news.ui.splash

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R

@Suppress("unused")
class AgeRestrictedFragmentDirections private constructor() {

    /**
     * All access goes through this companion, because the private constructor blocks instances.
     */
    companion object {

        fun navigateAppFontSelection(): NavDirections =
            NavGraphDirections.navigateAppFontSelection()

        /**
         * The three values are forwarded unchanged, and the same array reference is passed on.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(
            astrologyType: String
        ): NavDirections = NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateAuthorFragment(
            authorId: String,
            authorUUId: String
        ): NavDirections = NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

        /**
         * An omitted tid is sent as 0, the same default used by the drama landing and source
         * listing actions.
         */
        fun navigateCADetailFragment(
            tid: Int = 0
        ): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

        /**
         * An omitted screenMode is sent as an empty string, as in the synopsis listing action.
         */
        fun navigateCAListingFragment(
            screenMode: String = ""
        ): NavDirections = NavGraphDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(
            screenType: String
        ): NavDirections = NavGraphDirections.navigateCategoryListingFragment(screenType)

        fun navigateDramaLandingFragment(
            tid: Int = 0
        ): NavDirections = NavGraphDirections.navigateDramaLandingFragment(tid)

        /**
         * Only the title and article id have defaults. The url and screen mode must be given,
         * though null is accepted for either.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections = NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        /**
         * screenMode must be supplied, and landingPageId falls back to 0.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0
        ): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateMainFragmentFromAnywhere(): NavDirections =
            NavGraphDirections.navigateMainFragmentFromAnywhere()

        fun navigatePodcastFragment(): NavDirections =
            NavGraphDirections.navigatePodcastFragment()

        fun navigateSourceListingFragment(
            tid: Int = 0
        ): NavDirections = NavGraphDirections.navigateSourceListingFragment(tid)

        /**
         * The flag is false unless a caller sets it.
         */
        fun navigateSwipeArticleFragment(
            hideFastSummaryForInitialArticle: Boolean = false
        ): NavDirections = NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(
            screenMode: String = ""
        ): NavDirections = NavGraphDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateTemporaryBlankFragment(): NavDirections =
            NavGraphDirections.navigateTemporaryBlankFragment()

        fun navigateToGamesOverview(): NavDirections =
            NavGraphDirections.navigateToGamesOverview()

        fun navigateThemeModeFragment(): NavDirections =
            NavGraphDirections.navigateThemeModeFragment()

        fun navigateTopicListingFragment(
            topicSlug: String
        ): NavDirections = NavGraphDirections.navigateTopicListingFragment(topicSlug)

        fun navigateTopicVideoListingFragment(
            topicSlug: String
        ): NavDirections = NavGraphDirections.navigateTopicVideoListingFragment(topicSlug)

        fun navigateUgcFragment(): NavDirections =
            NavGraphDirections.navigateUgcFragment()

        /**
         * Calling this with no argument forwards a null url.
         */
        fun navigateWebView(url: String? = null): NavDirections =
            NavGraphDirections.navigateWebView(url)

        fun openAgeRestrictedFragment(): NavDirections =
            NavGraphDirections.openAgeRestrictedFragment()

        /**
         * Only screenMode must be supplied. id defaults to an empty string and fromLanding to
         * false.
         */
        fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): NavDirections = NavGraphDirections.openFastFragment(screenMode, id, fromLanding)

        /**
         * Every argument is optional, so calling this with no arguments forwards null, null, false
         * and null.
         */
        fun openShortsComposeVideo(
            videoId: String? = null, // Default null for the optional param
            videoCategory: String? = null, // Default null for the optional param
            statusBarManualHandle: Boolean = false, // Default for Boolean param
            videoUrl: String? = null // Default null for the optional String param
        ): NavDirections =
            NavGraphDirections.openShortsComposeVideo(videoId, videoCategory, statusBarManualHandle, videoUrl)

    }

}
