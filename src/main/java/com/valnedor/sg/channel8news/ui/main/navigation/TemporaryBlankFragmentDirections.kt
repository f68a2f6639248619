/*
 * Builds the NavDirections for each navigation action offered from the placeholder screen, through
 * companion functions. Actions without arguments wrap only their action ID in
 * ActionOnlyNavDirections. Actions with arguments delegate to NavGraphDirections, which builds the
 * argument bundle, so these functions pass their parameters through unchanged and in the same
 * order.
 */
package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections as yc7
import com.valnedor.sg.channel8news.NavGraphDirections

/**
 * The private constructor leaves the companion functions as the only way to use this class; it is
 * never instantiated.
 */
class TemporaryBlankFragmentDirections private constructor() {
    companion object {
        /**
         * Actions without arguments are built from the action ID alone.
         */
        fun navigateAppFontSelection(): yc7 =
            ActionOnlyNavDirections(R.id.navigateAppFontSelection)

        /**
         * All three arguments are required, and the astrology list array is handed over as is.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): yc7 =
            NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): yc7 =
            NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateAuthorFragment(authorId: String, authorUUId: String): yc7 =
            NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

        /**
         * With no argument, tid is passed on as 0.
         */
        fun navigateCADetailFragment(tid: Int = 0): yc7 =
            NavGraphDirections.navigateCADetailFragment(tid)

        fun navigateCAListingFragment(screenMode: String = ""): yc7 =
            NavGraphDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(itemId: String): yc7 =
            NavGraphDirections.navigateCategoryListingFragment(itemId)

        fun navigateDramaLandingFragment(tid: Int = 0): yc7 =
            NavGraphDirections.navigateDramaLandingFragment(tid)

        /**
         * keyUrl and keyScreenMode may be null but have no default, so callers must pass them
         * explicitly; title and article ID default to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): yc7 = NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        /**
         * Only screenMode is required; landingPageId falls back to 0.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0,
        ): yc7 = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateMainFragmentFromAnywhere(): yc7 =
            ActionOnlyNavDirections(R.id.navigateMainFragmentFromAnywhere)

        fun navigatePodcastFragment(): yc7 =
            ActionOnlyNavDirections(R.id.navigatePodcastFragment)

        fun navigateSourceListingFragment(tid: Int = 0): yc7 =
            NavGraphDirections.navigateSourceListingFragment(tid)

        /**
         * Defaults to false, so callers must opt in to hiding the fast summary for the first
         * article.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): yc7 =
            NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 =
            NavGraphDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateTemporaryBlankFragment(): yc7 =
            ActionOnlyNavDirections(R.id.navigateTemporaryBlankFragment)

        fun navigateThemeModeFragment(): yc7 =
            ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

        fun navigateToGamesOverview(): yc7 =
            ActionOnlyNavDirections(R.id.navigateToGamesOverview)

        fun navigateTopicListingFragment(itemId: String): yc7 =
            NavGraphDirections.navigateTopicListingFragment(itemId)

        fun navigateTopicVideoListingFragment(itemId: String): yc7 =
            NavGraphDirections.navigateTopicVideoListingFragment(itemId)

        fun navigateUgcFragment(): yc7 =
            ActionOnlyNavDirections(R.id.navigateUgcFragment)

        /**
         * Calling with no argument passes a null url through.
         */
        fun navigateWebView(url: String? = null): yc7 =
            NavGraphDirections.navigateWebView(url)

        fun openAgeRestrictedFragment(): yc7 =
            ActionOnlyNavDirections(R.id.openAgeRestrictedFragment)

        /**
         * Only screenMode is required; id defaults to an empty string and fromLanding to false.
         */
        fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): yc7 = NavGraphDirections.openFastFragment(screenMode, id, fromLanding)

        /**
         * Every argument has a default, so a call with no arguments passes null, null, false and
         * null.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            tid: String? = null,
            isFastEnable: Boolean = false,
            videoUrl: String? = null,
        ): yc7 = NavGraphDirections.openShortsComposeVideo(
            videoId,
            tid,
            isFastEnable,
            videoUrl
        )
    }
}
