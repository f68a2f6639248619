package com.valnedor.sg.channel8news.ui.splash

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import unnamed.AstrologyLandingAction
import unnamed.AuthorAction
import unnamed.CategoryListingAction
import unnamed.HotTopicLandingPageAction
import unnamed.NavigateAstrologyDetailsFragmentArgs
import unnamed.NavigateGenericWebViewAction
import unnamed.NavigationActions
import unnamed.OpenFastFragmentAction
import unnamed.TopicListingAction
import unnamed.TopicVideoListingAction

/**
 * The private constructor means this class is only used through its companion factories.
 */
class SplashFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults apply when a caller omits the argument, so every parameter here is optional.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        NavigationActions.NavigateCADetailFragmentAction(tid)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        NavigationActions.NavigateCAListingFragmentAction(screenMode)

    fun navigateDramaLandingFragment(tid: Int = 0): NavDirections =
        NavigationActions.NavigateDramaLandingFragmentAction(tid)

    fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
        NavigationActions.NavigateSourceListingFragmentAction(tid)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
        NavigationActions.NavigateSwipeArticleFragmentAction(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        NavigationActions.NavigateSynopsisListingFragmentAction(screenMode)

    fun navigateWebView(url: String? = null): NavDirections =
        NavigationActions.NavigateWebViewAction(url)

    fun navigateTemporaryBlankFragment(): NavDirections =
        NavigationActions.navigateTemporaryBlankFragment()

    /**
     * keyScreenMode is passed on as keyType. Title and article id stay null unless given.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = NavigateGenericWebViewAction(
      keyUrl = keyUrl,
      keyType = keyScreenMode,
      keyTitle = keyTitle,
      keyArticleId = keyArticleId
    )

    fun navigateAppFontSelection(): NavDirections =
        NavigationActions.navigateAppFontSelection()

    fun navigateThemeModeFragment(): NavDirections =
        NavigationActions.navigateThemeModeFragment()

    /**
     * This differs from navigateMainFragment, which SplashFragment uses and which must exist on
     * the current destination.
     */
    fun navigateMainFragmentFromAnywhere(): NavDirections =
        NavigationActions.navigateMainFragmentFromAnywhere()

    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        AuthorAction(authorId, authorUUId)

    fun navigateTopicVideoListingFragment(arcId: String): NavDirections =
        TopicVideoListingAction(arcId)

    fun navigateTopicListingFragment(arcId: String): NavDirections =
        TopicListingAction(arcId)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        HotTopicLandingPageAction(screenMode, landingPageId)

    /**
     * Here an Args class is returned directly as the NavDirections.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections =
        NavigateAstrologyDetailsFragmentArgs(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        AstrologyLandingAction(astrologyType)

    fun navigateCategoryListingFragment(cid: String): NavDirections =
        CategoryListingAction(cid)

    fun navigatePodcastFragment(): NavDirections =
        NavigationActions.navigatePodcastFragment()

    /**
     * Only this factory builds its action from a resource id. SplashFragment.safeNavigate checks
     * this id against the current destination before navigating.
     */
    fun navigateMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateMainFragment)

    fun navigateToGamesOverview(): NavDirections =
        NavigationActions.navigateToGamesOverview()

    /**
     * id and fromLanding are optional, and screenMode must always be given.
     */
    fun openFastFragment(
      screenMode: String,
      id: String = "",
      fromLanding: Boolean = false,
    ): NavDirections = OpenFastFragmentAction(screenMode, id, fromLanding)

    fun navigateUgcFragment(): NavDirections =
        NavigationActions.navigateUgcFragment()

    fun openAgeRestrictedFragment(): NavDirections =
        NavigationActions.openAgeRestrictedFragment()

    /**
     * videoId and videoUrl are renamed to currentVideoId and currentVideoUrl for the action.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      videoCategory: String? = null,
      fromLanding: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections =
        NavigationActions.OpenShortsComposeVideoAction(
      currentVideoId = videoId,
      videoCategory = videoCategory,
      fromLanding = fromLanding,
      currentVideoUrl = videoUrl
    )
  }
}
