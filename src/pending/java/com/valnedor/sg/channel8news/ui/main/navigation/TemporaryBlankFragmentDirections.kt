package com.valnedor.sg.channel8news.ui.main.navigation

import com.valnedor.sg.channel8news.R

import unnamed.yc7
import unnamed.NavigateAstrologyDetailsFragmentArgs
import unnamed.NavigationActions
import unnamed.DirectionsFactory
import unnamed.AstrologyLandingAction
import unnamed.AuthorAction
import unnamed.CategoryListingAction
import unnamed.TopicListingAction
import unnamed.TopicVideoListingAction
import unnamed.OpenFastFragmentAction
import unnamed.HotTopicLandingPageAction
import unnamed.NavigateGenericWebViewAction

/**
 * This class only holds factory functions; the private constructor prevents instances.
 */
class TemporaryBlankFragmentDirections private constructor() {
    companion object {
        /**
         * Actions without arguments are built by DirectionsFactory from the action ID alone.
         */
        fun navigateAppFontSelection(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateAppFontSelection)

        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): yc7 =
            NavigateAstrologyDetailsFragmentArgs(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): yc7 =
            AstrologyLandingAction(astrologyType)

        fun navigateAuthorFragment(authorId: String, authorUUId: String): yc7 =
            AuthorAction(authorId, authorUUId)

        /**
         * If the caller passes no tid, it is 0.
         */
        fun navigateCADetailFragment(tid: Int = 0): yc7 =
            NavigationActions.NavigateCADetailFragmentAction(tid)

        /**
         * If the caller passes no screenMode, an empty string is used.
         */
        fun navigateCAListingFragment(screenMode: String = ""): yc7 =
            NavigationActions.NavigateCAListingFragmentAction(screenMode)

        fun navigateCategoryListingFragment(itemId: String): yc7 =
            CategoryListingAction(itemId)

        fun navigateDramaLandingFragment(tid: Int = 0): yc7 =
            NavigationActions.NavigateDramaLandingFragmentAction(tid)

        /**
         * keyUrl and keyScreenMode have no default, so callers must always pass them, even if only
         * as null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): yc7 = NavigateGenericWebViewAction(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        /**
         * screenMode is required; landingPageId falls back to 0 when omitted.
         */
        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0,
        ): yc7 = HotTopicLandingPageAction(screenMode, landingPageId)

        fun navigateMainFragmentFromAnywhere(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateMainFragmentFromAnywhere)

        fun navigatePodcastFragment(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigatePodcastFragment)

        fun navigateSourceListingFragment(tid: Int = 0): yc7 =
            NavigationActions.NavigateSourceListingFragmentAction(tid)

        /**
         * The initial article shows the fast summary unless true is passed.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): yc7 =
            NavigationActions.NavigateSwipeArticleFragmentAction(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 =
            NavigationActions.NavigateSynopsisListingFragmentAction(screenMode)

        fun navigateTemporaryBlankFragment(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateTemporaryBlankFragment)

        fun navigateThemeModeFragment(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateThemeModeFragment)

        fun navigateToGamesOverview(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateToGamesOverview)

        fun navigateTopicListingFragment(itemId: String): yc7 =
            TopicListingAction(itemId)

        fun navigateTopicVideoListingFragment(itemId: String): yc7 =
            TopicVideoListingAction(itemId)

        fun navigateUgcFragment(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.navigateUgcFragment)

        /**
         * url may be omitted and is then passed as null.
         */
        fun navigateWebView(url: String? = null): yc7 =
            NavigationActions.NavigateWebViewAction(url)

        fun openAgeRestrictedFragment(): yc7 =
            DirectionsFactory.create(NavigationActions.Companion, R.id.openAgeRestrictedFragment)

        /**
         * screenMode is required; id falls back to an empty string and fromLanding to false.
         */
        fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): yc7 = OpenFastFragmentAction(screenMode, id, fromLanding)

        /**
         * All four arguments are optional; with none given, three nulls and false are passed.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            tid: String? = null,
            isFastEnable: Boolean = false,
            videoUrl: String? = null,
        ): yc7 = NavigationActions.OpenShortsComposeVideoAction(
            videoId,
            tid,
            isFastEnable,
            videoUrl
        )
    }
}
