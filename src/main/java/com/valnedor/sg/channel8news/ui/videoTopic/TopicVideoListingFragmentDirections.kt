/*
 * Exposes each navigation action reachable from the topic video listing screen as a companion
 * function that returns a NavDirections value. Every function passes its arguments on unchanged to
 * ActionFactory. This class adds only the public entry point and, for some parameters, default
 * values. The private constructor means callers reach these functions only through the companion.
 */
package com.valnedor.sg.channel8news.ui.videoTopic

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs
import androidx.navigation.NavDirections as yc7

class TopicVideoListingFragmentDirections private constructor() {
  companion object {
    /**
     * tid defaults to 0 when the caller has no id to pass.
     */
    fun navigateCADetailFragment(tid: Int = 0): yc7 = ChannelNavDirections.navigateCADetailFragment(tid)

    /**
     * An empty string is the default screen mode here and in navigateSynopsisListingFragment.
     */
    fun navigateCAListingFragment(screenMode: String = ""): yc7 =
        ChannelNavDirections.navigateCAListingFragment(screenMode)

    /**
     * screenMode has no default here, unlike the listing directions, so callers must supply it
     * even though tid can be left out.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): yc7 =
        ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    /**
     * All four values are nullable, but only title and article id have defaults, so callers must
     * still pass the url and the screen mode, even if they pass null.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null
    ): yc7 = ChannelNavDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode,
        keyTitle, keyArticleId)

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): yc7 =
        ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    fun navigateSearchListingFragment(searchQuery: String = ""): yc7 =
        ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        yc7 = ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 =
        ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    fun navigateWebView(url: String? = null): yc7 = ChannelNavDirections.navigateWebView(url)

    /**
     * Every parameter has a default, so a call with no arguments gives null id, title and url,
     * with isshortVideoList false.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      title: String? = null,
      isshortVideoList: Boolean = false,
      videoUrl: String? = null
    ): yc7 = ChannelNavDirections.openShortsComposeVideo(videoId, title, isshortVideoList,
        videoUrl)

    /**
     * Unlike the other directions, this one takes a whole PlayVideoContent model rather than
     * separate fields.
     */
    fun liveStreamOpenVideo(media: PlayVideoContent): yc7 =
        ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * This goes through an import alias of the same ActionFactory function, and all three
     * arguments are required.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): yc7 = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    fun navigateAstrologyLandingFragment(astrologyType: String): yc7 =
        ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * From here on, each function takes no arguments and returns the matching ActionFactory action
     * as it is.
     */
    fun navigateCategoryListingFragment(): yc7 =
        ChannelNavDirections.navigateCategoryListingFragment()

    fun navigateEditCategoryDialogFragment(): yc7 =
        ChannelNavDirections.navigateEditCategoryDialogFragment()

    fun navigateEditTopicDialogFragment(): yc7 =
        ChannelNavDirections.navigateEditTopicDialogFragment()

    fun navigateLiveStreamDetailsFragment(): yc7 =
        ChannelNavDirections.navigateLiveStreamDetailsFragment()

    fun navigatePodcastFragment(): yc7 = ChannelNavDirections.navigatePodcastFragment()

    fun navigateToGamesOverview(): yc7 = ChannelNavDirections.navigateToGamesOverview()

    fun navigateTopicListingFragment(): yc7 =
        ChannelNavDirections.navigateTopicListingFragment()

    fun navigateTopicVideoListingFragment(): yc7 =
        ChannelNavDirections.navigateTopicVideoListingFragment()

    fun navigateUgcFragment(): yc7 = ChannelNavDirections.navigateUgcFragment()
  }
}
