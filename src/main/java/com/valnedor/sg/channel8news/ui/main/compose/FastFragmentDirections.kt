/*
 * Gathers the navigation actions reachable from one screen into factory functions that each return
 * NavDirections. Most factories pass their arguments unchanged to ChannelNavDirections and return
 * its result. openPlayVideo alone builds its own OpenPlayVideo directions, whose Bundle is built
 * each time arguments is read. Parameters with defaults can be omitted by callers, for example tid
 * and landingPageId at 0 or the optional strings at null.
 */
package com.valnedor.sg.channel8news.ui.main.compose

import android.os.Bundle
import android.os.Parcelable
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory as ChannelNavDirections

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class FastFragmentDirections private constructor() {
  /**
   * As a data class, two instances with equal media compare equal.
   */
  data class OpenPlayVideo(
    public val media: PlayVideoContent,
  ) : NavDirections2 {
    public override val actionId: Int = R.id.openPlayVideo

    /**
     * Each cast below runs only after isAssignableFrom confirms the interface, so the cast warning
     * is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
          result.putParcelable("media", this.media as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
          result.putSerializable("media", this.media as Serializable)
        } else {
          throw UnsupportedOperationException(PlayVideoContent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections2
        = ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 =
        ChannelNavDirections.navigateCAListingFragment(screenMode)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 =
        ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    /**
     * Returns the local OpenPlayVideo instead of delegating, so its argument Bundle follows the
     * Parcelable-then-Serializable rule above.
     */
    public fun openPlayVideo(media: PlayVideoContent): NavDirections2 = OpenPlayVideo(media)

    public fun navigateCADetailFragment(tid: Int = 0): NavDirections2 =
        ChannelNavDirections.navigateCADetailFragment(tid)

    public fun navigateUgcFragment(): NavDirections2 = ChannelNavDirections.navigateUgcFragment()

    public fun navigateCategoryListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateCategoryListingFragment()

    public fun navigateEditCategoryDialogFragment(): NavDirections2 =
        ChannelNavDirections.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections2 =
        ChannelNavDirections.navigateEditTopicDialogFragment()

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections2 =
        ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections2 = ChannelNavDirections.navigateAstrologyDetailsFragment(astrologyType,
        astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 =
        ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    public fun navigateTopicVideoListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateTopicVideoListingFragment()

    public fun navigateTopicListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateTopicListingFragment()

    public fun navigateWebView(url: String? = null): NavDirections2 =
        ChannelNavDirections.navigateWebView(url)

    /**
     * Every parameter is optional: the strings default to null and autoPlay defaults to false, so
     * a bare call passes all four defaults on.
     */
    public fun openShortsComposeVideo(
        videoId: String? = null,
        videoTitle: String? = null,
        autoPlay: Boolean = false,
        videoUrl: String? = null,
    ): NavDirections2 = ChannelNavDirections.openShortsComposeVideo(videoId, videoTitle,
        autoPlay, videoUrl)

    public fun navigatePodcastFragment(): NavDirections2 =
        ChannelNavDirections.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 =
        ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    public fun navigateToGamesOverview(): NavDirections2 =
        ChannelNavDirections.navigateToGamesOverview()

    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections2 =
        ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    /**
     * keyUrl and keyScreenMode have no default and must be passed, though both accept null.
     */
    public fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections2 = ChannelNavDirections.navigateGenericWebViewFragment(keyUrl,
        keyScreenMode, keyTitle, keyArticleId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections2 =
        ChannelNavDirections.navigateLiveStreamDetailsFragment()

    /**
     * Takes the same PlayVideoContent as openPlayVideo but delegates instead of building an
     * OpenPlayVideo.
     */
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 =
        ChannelNavDirections.liveStreamOpenVideo(media)
  }
}
