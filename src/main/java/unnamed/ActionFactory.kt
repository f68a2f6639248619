/*
 * Builds NavDirections for the app's global navigation actions. Most functions pass their
 * arguments on to the NavGraphDirections function of the same name. Five wrap the action id in an
 * ActionOnlyNavDirections, which carries an empty argument Bundle. Callers receive the
 * NavDirections interface in every case, so either form can be handed to a NavController.
 */
package unnamed

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent

/**
 * The global actions in the form the screens' Directions call them: each is an action id plus a
 * Bundle of arguments (NavGraphDirections); the forms without arguments carry only the action id.
 */
object ActionFactory {
    /**
     * The PlayVideoContent object is passed on unchanged; how it is stored in the Bundle is up to
     * NavGraphDirections.
     */
    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = NavGraphDirections.liveStreamOpenVideo(media)

    /**
     * astrologyList is passed as an array of strings together with the selected type and id.
     */
    fun navigateAstrologyDetailsFragment(astrologyType: String, astrologyId: String, astrologyList: Array<String>): NavDirections =
        NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

    fun navigateCADetailFragment(tid: Int): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

    fun navigateCAListingFragment(screenMode: String): NavDirections = NavGraphDirections.navigateCAListingFragment(screenMode)

    fun navigateCategoryListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

    /**
     * The order is swapped on the way: screenMode comes first here but second in
     * NavGraphDirections, so positional callers must follow this signature.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int): NavDirections =
        NavGraphDirections.navigateDramaLandingFragment(tid, screenMode)

    fun navigateEditCategoryDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

    fun navigateEditTopicDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateEditTopicDialogFragment)

    /**
     * All four values may be null and are passed through without checks.
     */
    fun navigateGenericWebViewFragment(keyUrl: String?, keyScreenMode: String?, keyTitle: String?, keyArticleId: String?): NavDirections =
        NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int): NavDirections =
        NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    /**
     * Takes no arguments but still goes through NavGraphDirections, unlike the
     * ActionOnlyNavDirections forms such as navigateCategoryListingFragment.
     */
    fun navigateLiveStreamDetailsFragment(): NavDirections = NavGraphDirections.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): NavDirections = NavGraphDirections.navigatePodcastFragment()

    fun navigateSearchListingFragment(searchQuery: String): NavDirections = NavGraphDirections.navigateSearchListingFragment(searchQuery)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean): NavDirections =
        NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String): NavDirections = NavGraphDirections.navigateSynopsisListingFragment(screenMode)

    fun navigateToGamesOverview(): NavDirections = NavGraphDirections.navigateToGamesOverview()

    fun navigateTopicListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

    fun navigateTopicVideoListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTopicVideoListingFragment)

    fun navigateUgcFragment(): NavDirections = NavGraphDirections.navigateUgcFragment()

    fun navigateWebView(url: String?): NavDirections = NavGraphDirections.navigateWebView(url)

    /**
     * Only statusBarManualHandle is non-null; the three strings may be null and are passed through
     * as given.
     */
    fun openShortsComposeVideo(videoId: String?, videoCategory: String?, statusBarManualHandle: Boolean, videoUrl: String?): NavDirections =
        NavGraphDirections.openShortsComposeVideo(videoId, videoCategory, statusBarManualHandle, videoUrl)
}
