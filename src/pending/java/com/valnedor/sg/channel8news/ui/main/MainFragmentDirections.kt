package com.valnedor.sg.channel8news.ui.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import unnamed.AuthorAction
import unnamed.AstrologyLandingAction
import unnamed.CategoryListingAction
import unnamed.GenericWebViewAction
import unnamed.HotTopicLandingPageAction
import unnamed.NavigateAstrologyDetailsFragmentArgs
import unnamed.NavigationActions
import unnamed.OpenFastFragmentAction
import unnamed.TopicListingAction
import unnamed.TopicVideoListingAction

/**
 * Factories for this screen's navigation actions. The ActionOnlyNavDirections calls take no
 * arguments and only name an action id; the rest pass their arguments to action classes.
 */
public class MainFragmentDirections private constructor() {
    public companion object {
        public fun navigateMainFragmentFromAnywhere(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateMainFragmentFromAnywhere)

        public fun navigateCategoryListingFragment(categoryId: String): NavDirections =
                CategoryListingAction(categoryId)

        public fun navigatePodcastFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigatePodcastFragment)

        public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
                AuthorAction(authorId, authorUUId)

        public fun navigateTopicListingFragment(topicId: String): NavDirections =
                TopicListingAction(topicId)

        /**
         * An empty screenMode is sent when the caller gives none, so the destination always
         * receives a non-null string.
         */
        public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
                NavigationActions.NavigateSynopsisListingFragmentAction(screenMode)

        /**
         * tid falls back to 0 when the caller gives none.
         */
        public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
                NavigationActions.NavigateCADetailFragmentAction(tid)

        public fun navigateUgcFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateUgcFragment)

        /**
         * Url and screen mode have no defaults, so callers must pass them, even as null. Title and
         * article id may be left out.
         */
        public fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null,
        ): NavDirections = GenericWebViewAction(keyUrl,
                keyScreenMode, keyTitle, keyArticleId)

        /**
         * Only screenMode is required. Leaving the others out sends an empty id and fromLanding =
         * false.
         */
        public fun openFastFragment(
            screenMode: String,
            id: String = "",
            fromLanding: Boolean = false,
        ): NavDirections = OpenFastFragmentAction(screenMode, id, fromLanding)

        public fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
                NavigationActions.NavigateSourceListingFragmentAction(tid)

        public fun navigateThemeModeFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateThemeModeFragment)

        /**
         * landingPageId falls back to 0, but screenMode must always be given.
         */
        public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
                NavDirections = HotTopicLandingPageAction(screenMode, landingPageId)

        public fun navigateTopicVideoListingFragment(topicId: String): NavDirections =
                TopicVideoListingAction(topicId)

        public fun navigateTemporaryBlankFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateTemporaryBlankFragment)

        public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
                NavigationActions.NavigateCAListingFragmentAction(screenMode)

        public fun openAgeRestrictedFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.openAgeRestrictedFragment)

        public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
                AstrologyLandingAction(astrologyType)

        public fun navigateToGamesOverview(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateToGamesOverview)

        public fun navigateAppFontSelection(): NavDirections =
                ActionOnlyNavDirections(R.id.navigateAppFontSelection)

        public fun navigateWebView(url: String? = null): NavDirections =
                NavigationActions.NavigateWebViewAction(url)

        public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean =
                false): NavDirections =
                NavigationActions.NavigateSwipeArticleFragmentAction(hideFastSummaryForInitialArticle)

        /**
         * All three are required. astrologyList is handed to the action as the same array, not a
         * copy.
         */
        public fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavDirections = NavigateAstrologyDetailsFragmentArgs(astrologyType, astrologyId,
                astrologyList)

        public fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
                NavigationActions.NavigateDramaLandingFragmentAction(tid)

        /**
         * Every argument is optional. Callers passing them by position must supply the earlier
         * ones to reach videoUrl.
         */
        public fun openShortsComposeVideo(
            videoId: String? = null,
            videoCategory: String? = null,
            statusBarManualHandle: Boolean = false,
            videoUrl: String? = null,
        ): NavDirections = NavigationActions.OpenShortsComposeVideoAction(videoId, videoCategory,
                statusBarManualHandle, videoUrl)
    }
}
