package com.valnedor.sg.channel8news.ui.search

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * Private constructor: nothing creates an instance. All directions come from the companion object.
 */
class SearchListingFragmentDirections private constructor() {
  data class NavigateAuthorFragment(
    val authorId: String,
    val authorUUId: String
  ) : NavDirections {
    /**
     * Navigation uses this id to find the action in the graph. The bundle keys below are the
     * argument names the destination reads back.
     */
    override val actionId: Int = R.id.navigateAuthorFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("authorId", this.authorId)
        result.putString("authorUUId", this.authorUUId)
        return result
      }
  }

  /**
   * Only the author action is declared here. Every other factory passes the shared
   * ChannelNavDirections.actions through ActionFactory or calls it directly.
   */
  companion object {
    fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavigateAuthorFragment(authorId, authorUUId)

    fun navigateToGamesOverview(): NavDirections = unnamed.ChannelNavDirections.actions.toGamesOverview()

    /**
     * The "" default matches SearchListingFragmentArgs, so leaving out the query is the same as
     * passing an empty one.
     */
    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.searchListingFragment(unnamed.ChannelNavDirections.actions, searchQuery)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = ActionFactory.hotTopicLandingPageFragment(unnamed.ChannelNavDirections.actions,
        screenMode, landingPageId)

    /**
     * This returns a NavigateAstrologyDetailsArgs value directly as the NavDirections rather than
     * going through ActionFactory.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): NavDirections = unnamed.NavigateAstrologyDetailsArgs(astrologyType,
        astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.astrologyLandingFragment(unnamed.ChannelNavDirections.actions, astrologyType)

    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0):
        NavDirections = ActionFactory.dramaLandingFragment(unnamed.ChannelNavDirections.actions,
        screenMode, tid)

    fun navigateEditCategoryDialogFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toEditCategoryDialog()

    fun navigateEditTopicDialogFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toEditTopicDialog()

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.cAListingFragment(unnamed.ChannelNavDirections.actions, screenMode)

    fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.cADetailFragment(unnamed.ChannelNavDirections.actions,
        tid)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.swipeArticleFragment(unnamed.ChannelNavDirections.actions, hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.synopsisListingFragment(unnamed.ChannelNavDirections.actions,
        screenMode)

    fun navigateTopicVideoListingFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toTopicVideoListing()

    fun navigateUgcFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toUgc()

    fun navigateCategoryListingFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toCategoryListing()

    /**
     * keyUrl and keyScreenMode have no defaults. Callers must name them explicitly, even when
     * passing null.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null
    ): NavDirections = ActionFactory.genericWebViewFragment(unnamed.ChannelNavDirections.actions,
        keyUrl, keyScreenMode, keyTitle, keyArticleId)

    fun navigateLiveStreamDetailsFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toLiveStreamDetails()

    fun navigatePodcastFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toPodcast()

    fun navigateTopicListingFragment(): NavDirections = unnamed.ChannelNavDirections.actions.toTopicListing()

    fun navigateWebView(url: String? = null): NavDirections = ActionFactory.webView(unnamed.ChannelNavDirections.actions, url)

    fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      isToFullScreen: Boolean = false,
      videoUrl: String? = null
    ): NavDirections = ActionFactory.openShortsComposeVideo(unnamed.ChannelNavDirections.actions,
        videoId, videoTitle, isToFullScreen, videoUrl)

    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(unnamed.ChannelNavDirections.actions,
        media)
  }
}
