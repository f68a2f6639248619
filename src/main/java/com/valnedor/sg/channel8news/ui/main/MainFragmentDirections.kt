/*
 * Supplies NavDirections objects for navigation actions that leave the main screen, all grouped in
 * one companion object. Actions that take no arguments are built here as ActionOnlyNavDirections
 * from an action id in R. Every action that takes arguments is forwarded to NavGraphDirections
 * with the same arguments in the same order. Either way, the caller gets back a NavDirections that
 * a NavController can navigate with. Callers depend only on this class, while argument handling
 * stays with the graph-level directions.
 */
package com.valnedor.sg.channel8news.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R

/**
 * The private constructor means the class is used only through its companion functions.
 */
public class MainFragmentDirections private constructor() {
    public companion object {
        /**
         * ActionOnlyNavDirections carries just the action id and an empty argument bundle, so the
         * destination receives no arguments from this call.
         */
        public fun navigateMainFragmentFromAnywhere(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateMainFragmentFromAnywhere)

        public fun navigateCategoryListingFragment(categoryId: String): NavDirections =
                NavGraphDirections.navigateCategoryListingFragment(categoryId)

        public fun navigatePodcastFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigatePodcastFragment)

        /**
         * Both identifiers are Strings passed in this order, so swapping them at a call site still
         * compiles.
         */
        public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
                NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

        public fun navigateTopicListingFragment(topicId: String): NavDirections =
                NavGraphDirections.navigateTopicListingFragment(topicId)

        /**
         * The default applies only when the caller omits screenMode, and the value reaches the
         * graph-level action unchanged.
         */
        public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
                NavGraphDirections.navigateSynopsisListingFragment(screenMode)

        /**
         * tid defaults to 0 when omitted, and this function adds no check on the value.
         */
        public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
                NavGraphDirections.navigateCADetailFragment(tid)

        public fun navigateUgcFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateUgcFragment)

        /**
         * Every parameter is nullable, so a null url or screen mode is forwarded as is; title and
         * article id default to null when left out.
         */
        public fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): NavDirections = NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        /**
         * Only screenMode is required, so openFastFragment(mode) forwards mode, the declared
         * default id and false.
         */
        public fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): NavDirections = NavGraphDirections.openFastFragment(screenMode, id, fromLanding)

        public fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
                NavGraphDirections.navigateSourceListingFragment(tid)

        public fun navigateThemeModeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

        /**
         * screenMode must be given and landingPageId defaults to 0; both go to the graph-level
         * action in this order.
         */
        public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
                NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        public fun navigateTopicVideoListingFragment(topicId: String): NavDirections =
                NavGraphDirections.navigateTopicVideoListingFragment(topicId)

        public fun navigateTemporaryBlankFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateTemporaryBlankFragment)

        public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
                NavGraphDirections.navigateCAListingFragment(screenMode)

        public fun openAgeRestrictedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.openAgeRestrictedFragment)

        public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
                NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        public fun navigateToGamesOverview(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateToGamesOverview)

        public fun navigateAppFontSelection(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateAppFontSelection)

        public fun navigateWebView(url: String? = null): NavDirections =
                NavGraphDirections.navigateWebView(url)

        /**
         * The flag defaults to false, so a plain call does not hide the summary for the first
         * article.
         */
        public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean =
                false): NavDirections =
                NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        /**
         * All three arguments are required here, and none has a default.
         */
        public fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
                NavGraphDirections.navigateDramaLandingFragment(tid)

        /**
         * All four parameters are optional, so openShortsComposeVideo() forwards null, null, false
         * and null, and callers can name just the ones they need.
         */
        public fun openShortsComposeVideo(
            videoId: String? = null,
            videoCategory: String? = null,
            statusBarManualHandle: Boolean = false,
            videoUrl: String? = null,
        ): NavDirections = NavGraphDirections.openShortsComposeVideo(videoId, videoCategory, statusBarManualHandle, videoUrl)
    }
}
