package com.valnedor.sg.channel8news.ui.splash

import com.valnedor.sg.channel8news.R
import unnamed.AstrologyLandingAction
import unnamed.AuthorAction
import unnamed.CategoryListingAction
import unnamed.HotTopicLandingPageAction
import unnamed.NavigateAstrologyDetailsFragmentArgs
import unnamed.NavigateGenericWebViewAction
import unnamed.NavigationActionFactory
import unnamed.NavigationActions
import unnamed.NavigationDirections
import unnamed.OpenFastFragmentAction
import unnamed.TopicListingAction
import unnamed.TopicVideoListingAction

/**
 * Not every direction here has a caller, so unused warnings are suppressed.
 */
@Suppress("unused")
class AgeRestrictedFragmentDirections private constructor() {

    /**
     * Actions that take no arguments go through NavigationActionFactory.actionOnly with their
     * action id. The rest build a typed action carrying their arguments.
     */
    companion object {

        fun navigateAppFontSelection(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateAppFontSelection)

        /**
         * Arguments are passed by position in the order type, id, list. They must match
         * NavigateAstrologyDetailsFragmentArgs.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavigationDirections = NavigateAstrologyDetailsFragmentArgs(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(
            astrologyType: String
        ): NavigationDirections = AstrologyLandingAction(astrologyType)

        /**
         * Both ids are strings passed by position. Swapping them still compiles but navigates with
         * the wrong ids.
         */
        fun navigateAuthorFragment(
            authorId: String,
            authorUUId: String
        ): NavigationDirections = AuthorAction(authorId, authorUUId)

        /**
         * tid falls back to 0 when the caller has no id. For example, navigateCADetailFragment()
         * sends tid = 0.
         */
        fun navigateCADetailFragment(
            tid: Int = 0
        ): NavigationDirections = NavigationActions.NavigateCADetailFragmentAction(tid)

        fun navigateCAListingFragment(
            screenMode: String = ""
        ): NavigationDirections = NavigationActions.NavigateCAListingFragmentAction(screenMode)

        fun navigateCategoryListingFragment(
            screenType: String
        ): NavigationDirections = CategoryListingAction(screenType)

        fun navigateDramaLandingFragment(
            tid: Int = 0
        ): NavigationDirections = NavigationActions.NavigateDramaLandingFragmentAction(tid)

        /**
         * keyUrl and keyScreenMode must always be supplied, even if null. Title and article id
         * default to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavigationDirections = NavigateGenericWebViewAction(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        /**
         * screenMode is required, and landingPageId falls back to 0.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0
        ): NavigationDirections = HotTopicLandingPageAction(screenMode, landingPageId)

        fun navigateMainFragmentFromAnywhere(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateMainFragmentFromAnywhere)

        fun navigatePodcastFragment(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigatePodcastFragment)

        fun navigateSourceListingFragment(
            tid: Int = 0
        ): NavigationDirections = NavigationActions.NavigateSourceListingFragmentAction(tid)

        /**
         * Defaults to false, so the initial article is not flagged to hide its fast summary.
         */
        fun navigateSwipeArticleFragment(
            hideFastSummaryForInitialArticle: Boolean = false
        ): NavigationDirections = NavigationActions.NavigateSwipeArticleFragmentAction(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(
            screenMode: String = ""
        ): NavigationDirections = NavigationActions.NavigateSynopsisListingFragmentAction(screenMode)

        fun navigateTemporaryBlankFragment(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateTemporaryBlankFragment)

        fun navigateToGamesOverview(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateToGamesOverview)

        fun navigateThemeModeFragment(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateThemeModeFragment)

        fun navigateTopicListingFragment(
            topicSlug: String
        ): NavigationDirections = TopicListingAction(topicSlug)

        fun navigateTopicVideoListingFragment(
            topicSlug: String
        ): NavigationDirections = TopicVideoListingAction(topicSlug)

        fun navigateUgcFragment(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.navigateUgcFragment)

        fun navigateWebView(url: String? = null): NavigationDirections =
            NavigationActions.NavigateWebViewAction(url)

        fun openAgeRestrictedFragment(): NavigationDirections =
            NavigationActionFactory.actionOnly(NavigationActions.Companion, R.id.openAgeRestrictedFragment)

        /**
         * Only screenMode is required. id defaults to an empty string and fromLanding to false.
         */
        fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): NavigationDirections = OpenFastFragmentAction(screenMode, id, fromLanding)

        /**
         * Every parameter is optional. With no arguments this yields null video fields and
         * statusBarManualHandle = false.
         */
        fun openShortsComposeVideo(
            videoId: String? = null, // Default null for the optional param
            videoCategory: String? = null, // Default null for the optional param
            statusBarManualHandle: Boolean = false, // Default for Boolean param
            videoUrl: String? = null // Default null for the optional String param
        ): NavigationDirections =
            NavigationActions.OpenShortsComposeVideoAction(videoId, videoCategory, statusBarManualHandle, videoUrl)

    }

}
