/*
 * Supplies the NavDirections that lead out of the game detail screen. Only the move to the game
 * archive is built here: a data class holds the Game and repacks it into a new Bundle under "game"
 * each time its arguments are read. It uses the same Parcelable-then-Serializable rule as
 * GameDetailFragmentArgs. Every other companion function passes its parameters unchanged to
 * ActionFactory and only declares the default values, so callers can leave those out.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs
import unnamed.ActionFactory

/**
 * With a private constructor the class is never instantiated; callers use only its companion
 * functions and the nested action class.
 */
public class GameDetailFragmentDirections private constructor() {
  public data class ActionGameDetailFragmentToGameArchiveFragment(
    public val game: Game,
  ) : NavDirections {
    /**
     * This is the nav graph action id; NavController uses it together with arguments to find the
     * destination.
     */
    public override val actionId: Int = R.id.action_gameDetailFragment_to_gameArchiveFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          __result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          __result.putSerializable("game", this.game as Serializable)
        } else {
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
      }
  }

  public companion object {
    /**
     * A call with no argument forwards tid = 0.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.navigateCADetailFragment(tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateCAListingFragment(screenMode)

    /**
     * screenMode has no default and must always be given; tid falls back to 0.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    /**
     * All four parameters are nullable. Only keyTitle and keyArticleId default to null, so the URL
     * and screen mode must be passed, even if as null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * landingPageId defaults to 0 when omitted.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.navigateSearchListingFragment(searchQuery)

    public fun navigateSwipeArticleFragment(
      hideFastSummaryForInitialArticle: Boolean = false,
    ): NavDirections = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateSynopsisListingFragment(screenMode)

    public fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    public fun openShortsComposeVideo(
      videoId: String? = null,
      navigatedFrom: String? = null,
      isChannelUgcFlow: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, navigatedFrom, isChannelUgcFlow, videoUrl)

    /**
     * This is the only function here that builds the locally declared action. Because it is a data
     * class, two instances with equal games compare equal.
     */
    public fun actionGameDetailFragmentToGameArchiveFragment(game: Game): NavDirections =
        ActionGameDetailFragmentToGameArchiveFragment(game)

    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(media)

    /**
     * NavigateAstrologyDetailsArgs is an import alias for
     * ActionFactory.navigateAstrologyDetailsFragment, so this call forwards like the others. The
     * array is handed over as is.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * The parameterless functions from here to the end forward directly with nothing to default.
     */
    public fun navigateCategoryListingFragment(): NavDirections = ActionFactory.navigateCategoryListingFragment()

    public fun navigateEditCategoryDialogFragment(): NavDirections = ActionFactory.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections = ActionFactory.navigateEditTopicDialogFragment()

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ActionFactory.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    public fun navigateToGamesOverview(): NavDirections = ActionFactory.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ActionFactory.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections = ActionFactory.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()
  }
}
