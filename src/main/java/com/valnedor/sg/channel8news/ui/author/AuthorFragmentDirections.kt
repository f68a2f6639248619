/*
 * Gives the author screen a fixed set of navigation actions. Each is a one-line delegate that
 * forwards its arguments unchanged to ActionFactory and returns the NavDirections it builds. The
 * private constructor leaves the companion functions as the only entry points. Defaults declared
 * here, such as empty strings, zero ids and false flags, are filled in before the call, so callers
 * may omit those arguments.
 */
package com.valnedor.sg.channel8news.ui.author

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory

class AuthorFragmentDirections private constructor() {
  companion object {
    /**
     * Every action is built by the shared ActionFactory, so this screen reaches
     * the same destinations as any other screen that uses them.
     */
    fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()

    fun navigateTopicVideoListingFragment(): NavDirections =
        ActionFactory.navigateTopicVideoListingFragment()

    fun navigateTopicListingFragment(): NavDirections =
        ActionFactory.navigateTopicListingFragment()

    fun navigateCategoryListingFragment(): NavDirections =
        ActionFactory.navigateCategoryListingFragment()

    fun navigateToGamesOverview(): NavDirections =
        ActionFactory.navigateToGamesOverview()

    fun navigateLiveStreamDetailsFragment(): NavDirections =
        ActionFactory.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    fun navigateEditTopicDialogFragment(): NavDirections =
        ActionFactory.navigateEditTopicDialogFragment()

    fun navigateEditCategoryDialogFragment(): NavDirections =
        ActionFactory.navigateEditCategoryDialogFragment()

    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ActionFactory.liveStreamOpenVideo(media)

    /**
     * A call with no argument forwards a null url.
     */
    fun navigateWebView(url: String? = null): NavDirections =
        ActionFactory.navigateWebView(url)

    /**
     * keyUrl and keyScreenMode have no defaults and must be given explicitly, though either may be
     * null; the title and article id default to null.
     */
    fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * An empty query is the default, so navigateSearchListingFragment() forwards "" as
     * searchQuery.
     */
    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ActionFactory.navigateSearchListingFragment(searchQuery)

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.navigateCAListingFragment(screenMode)

    /**
     * tid defaults to 0, so navigateCADetailFragment() is the same as navigateCADetailFragment(0).
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ActionFactory.navigateCADetailFragment(tid)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ActionFactory.navigateSynopsisListingFragment(screenMode)

    /**
     * screenMode is required while tid may be left at 0, so navigateDramaLandingFragment("light")
     * forwards ("light", 0).
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
        ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    /**
     * landingPageId defaults to 0 in the same way as tid above.
     */
    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
        ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    /**
     * The array reference is passed as is.
     */
    fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections = ActionFactory.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    /**
     * Every parameter is optional: with no arguments the call forwards (null, null, false, null).
     */
    fun openShortsComposeVideo(
        videoId: String? = null,
        title: String? = null,
        shouldRotateVideo: Boolean = false,
        videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, title, shouldRotateVideo, videoUrl)

    /**
     * The flag defaults to false, so the plain call forwards false to ActionFactory.
     */
    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
        ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)
  }
}
