/*
 * Builds the navigation actions available from the search listing screen as NavDirections values
 * that a NavController can follow. Only the author action is defined here, as a data class that
 * pairs a fixed action id with a Bundle of its two ids. Every other method forwards its arguments
 * unchanged to ActionFactory and keeps the same parameter order and defaults, so callers have one
 * entry point for this screen. The private constructor means the class is used only through its
 * companion.
 */
package com.valnedor.sg.channel8news.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class SearchListingFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same authorId and authorUUId compare equal.
   */
  data class NavigateAuthorFragment(
    val authorId: String,
    val authorUUId: String
  ) : NavDirections {
    override val actionId: Int = R.id.navigateAuthorFragment

    /**
     * The Bundle is rebuilt on every read, so each access returns a new instance; the destination
     * must read the ids under exactly "authorId" and "authorUUId".
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("authorId", this.authorId)
        result.putString("authorUUId", this.authorUUId)
        return result
      }
  }

  companion object {
    /**
     * The return type is widened to NavDirections, so callers see only the action id and
     * arguments.
     */
    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavigateAuthorFragment(authorId, authorUUId)

    fun navigateToGamesOverview(): NavDirections = ActionFactory.navigateToGamesOverview()

    /**
     * The empty default matches the value SearchListingFragmentArgs uses when its key is absent,
     * so an empty query is treated the same way on both ends.
     */
    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.navigateSearchListingFragment(searchQuery)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = ActionFactory.navigateHotTopicLandingPageFragment(
        screenMode, landingPageId)

    /**
     * This call goes through the imported alias of ActionFactory.navigateAstrologyDetailsFragment
     * rather than the qualified name; it passes the same three arguments in the same order.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType,
        astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0):
        NavDirections = ActionFactory.navigateDramaLandingFragment(
        screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections = ActionFactory.navigateEditCategoryDialogFragment()

    fun navigateEditTopicDialogFragment(): NavDirections = ActionFactory.navigateEditTopicDialogFragment()

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateCAListingFragment(screenMode)

    fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.navigateCADetailFragment(
        tid)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateSynopsisListingFragment(
        screenMode)

    fun navigateTopicVideoListingFragment(): NavDirections = ActionFactory.navigateTopicVideoListingFragment()

    fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()

    fun navigateCategoryListingFragment(): NavDirections = ActionFactory.navigateCategoryListingFragment()

    /**
     * keyUrl and keyScreenMode have no defaults and must be passed, even if only as null; the
     * title and article id may be left out.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(
        keyUrl, keyScreenMode, keyTitle, keyArticleId)

    fun navigateLiveStreamDetailsFragment(): NavDirections = ActionFactory.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    fun navigateTopicListingFragment(): NavDirections = ActionFactory.navigateTopicListingFragment()

    fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    /**
     * All four parameters are optional, so a bare call forwards nulls and false.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      isToFullScreen: Boolean = false,
      videoUrl: String? = null
    ): NavDirections = ActionFactory.openShortsComposeVideo(
        videoId, videoTitle, isToFullScreen, videoUrl)

    /**
     * The media object is handed over as-is; it has no default and is not null-tolerant here.
     */
    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(
        media)
  }
}
