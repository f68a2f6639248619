/*
 * Builds NavDirections, each pairing an action id with an argument Bundle, for the screens
 * reachable from the swipe article screen. The private constructor blocks instances, so callers
 * use only the companion functions. Most of them forward their arguments unchanged to
 * ChannelNavDirections. Four instead build the nested data classes, which fix their action id and
 * pack their fields into a Bundle under keys named after each field. Parameter defaults, such as
 * an empty screenMode or a tid of 0, apply when a caller omits an argument.
 */
package com.valnedor.sg.channel8news.ui.article

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class SwipeArticleFragmentDirections private constructor() {
  public companion object {
    /**
     * An omitted screenMode goes through as an empty string; no other value is substituted here.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.navigateCAListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections = ChannelNavDirections.navigateToGamesOverview()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
        ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    public fun navigateEditTopicDialogFragment(): NavDirections =
        ChannelNavDirections.navigateEditTopicDialogFragment()

    public fun navigateEditCategoryDialogFragment(): NavDirections =
        ChannelNavDirections.navigateEditCategoryDialogFragment()

    public fun navigateCADetailFragment(tid: Int = 0): NavDirections =
        ChannelNavDirections.navigateCADetailFragment(tid)

    public fun navigatePodcastFragment(): NavDirections = ChannelNavDirections.navigatePodcastFragment()

    public fun navigateUgcFragment(): NavDirections = ChannelNavDirections.navigateUgcFragment()

    public fun navigateTopicListingFragment(): NavDirections =
        ChannelNavDirections.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections =
        ChannelNavDirections.navigateTopicVideoListingFragment()

    /**
     * Only the flag is forwarded, and false is sent when the caller leaves it out.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateLiveStreamDetailsFragment(): NavDirections =
        ChannelNavDirections.navigateLiveStreamDetailsFragment()

    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
        ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * All four arguments are optional: omitted values are forwarded as null, and startPlayback is
     * false unless given.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      startPlayback: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ChannelNavDirections.openShortsComposeVideo(videoId, videoTitle,
        startPlayback, videoUrl)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
        ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * keyUrl and keyScreenMode have no default and must be passed, though either may be null;
     * title and article id fall back to null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ChannelNavDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode,
        keyTitle, keyArticleId)

    public fun navigateCategoryListingFragment(): NavDirections =
        ChannelNavDirections.navigateCategoryListingFragment()

    public fun navigateWebView(url: String? = null): NavDirections =
        ChannelNavDirections.navigateWebView(url)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0):
        NavDirections = ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    /**
     * Unlike most functions here, this builds the local NavigateAuthorFragment, so both ids travel
     * in its Bundle under the keys authorId and authorUUId.
     */
    public fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections =
        NavigateAuthorFragment(authorId, authorUUId)

    /**
     * Goes through the alias NavigateAstrologyDetailsArgs for
     * ActionFactory.navigateAstrologyDetailsFragment; the array is handed over as is.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId,
        astrologyList)

    /**
     * Built locally: an omitted id is sent as an empty string and an omitted fromLanding as false.
     */
    public fun openFastFragment(
      screenMode: String,
      id: String = "",
      fromLanding: Boolean = false,
    ): NavDirections = OpenFastFragment(screenMode, id, fromLanding)

    public fun navigateSourceListingFragment(tid: Int = 0): NavDirections =
        NavigateSourceListingFragment(tid)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
        ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    /**
     * media has no default, and whether it fits in a Bundle is checked only when arguments is
     * read, not when this object is created.
     */
    public fun openPlayVideo(media: PlayVideoContent): NavDirections = OpenPlayVideo(media)
  }

  data class NavigateAuthorFragment(
    public val authorId: String,
    public val authorUUId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigateAuthorFragment

    /**
     * A getter, not a stored value, so each read builds a new Bundle from the current fields.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("authorId", this.authorId)
        result.putString("authorUUId", this.authorUUId)
        return result
      }
  }

  /**
   * A tid of 0 is still written, so the Bundle always holds a tid key.
   */
  data class NavigateSourceListingFragment(
    public val tid: Int = 0,
  ) : NavDirections {
    public override val actionId: Int = R.id.navigateSourceListingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("tid", this.tid)
        return result
      }
  }

  data class OpenFastFragment(
    public val screenMode: String,
    public val id: String = "",
    public val fromLanding: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.openFastFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putBoolean("fromLanding", this.fromLanding)
        result.putString("screenMode", this.screenMode)
        return result
      }
  }

  data class OpenPlayVideo(
    public val media: PlayVideoContent,
  ) : NavDirections {
    public override val actionId: Int = R.id.openPlayVideo

    public override val arguments: Bundle
      /**
       * The suppression silences the warning on the casts below; the isAssignableFrom checks
       * decide at runtime which cast, if any, runs.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a type implementing both goes in as Parcelable; if neither
        // holds, reading arguments throws UnsupportedOperationException instead of returning a
        // Bundle without media.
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
}
