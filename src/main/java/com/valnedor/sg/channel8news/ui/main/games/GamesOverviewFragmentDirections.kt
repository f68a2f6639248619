/*
 * Holds the navigation directions for the games overview screen. Two data classes pair a game
 * argument with the action id for the game destination or the game-levels destination, and they
 * build the argument Bundle each time it is read. The companion object has factories for these two
 * actions and many shared actions that forward their arguments unchanged to ActionFactory. Callers
 * pass the returned NavDirections to NavController.navigate, which reads actionId and arguments.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.LeveledGame
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The constructor is private, so this class is only used through its companion factories.
 */
class GamesOverviewFragmentDirections private constructor() {
  public data class ActionGamesOverviewToGame(
    public val game: Game,
  ) : NavDirections {
    /**
     * This id must match the action declared in the navigation graph for the game destination.
     */
    public override val actionId: Int = R.id.action_gamesOverview_to_game

    /**
     * The cast cannot be proven by type, but the class check below picks a branch only when its
     * cast holds.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, under the key "game", which the destination must
        // read by that same name.
        val result = Bundle()
        // The check uses the declared type Game, not the runtime subclass, so the same branch is
        // taken on every call. Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          // This is raised when arguments is read, typically inside navigate, not when the
          // directions object is created.
          throw UnsupportedOperationException(Game::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Has the same shape as the game action, but it is typed to LeveledGame and also uses the key
   * "game".
   */
  public data class ActionGamesOverviewToGameLevels(
    public val game: LeveledGame,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_gamesOverview_to_gameLevels

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LeveledGame::class.java)) {
          result.putParcelable("game", this.game as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LeveledGame::class.java)) {
          result.putSerializable("game", this.game as Serializable)
        } else {
          throw UnsupportedOperationException(LeveledGame::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers never depend on the concrete
   * classes.
   */
  public companion object {
    public fun actionGamesOverviewToGame(game: Game): NavDirections =
        ActionGamesOverviewToGame(game)

    public fun actionGamesOverviewToGameLevels(game: LeveledGame): NavDirections =
        ActionGamesOverviewToGameLevels(game)

    /**
     * Forwards its argument to ActionFactory without change, like the factories that follow.
     */
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(media)

    /**
     * NavigateAstrologyDetailsArgs is an import alias for
     * ActionFactory.navigateAstrologyDetailsFragment, so this is a plain forward despite the name.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * The default tid of 0 is passed through as is, so any meaning of 0 is decided by the
     * destination.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.navigateCADetailFragment(tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections = ActionFactory.navigateCategoryListingFragment()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections = ActionFactory.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections = ActionFactory.navigateEditTopicDialogFragment()

    /**
     * The nullable url and screen mode are forwarded as given, with no null check here.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ActionFactory.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.navigateSearchListingFragment(searchQuery)

    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateSynopsisListingFragment(screenMode)

    /**
     * Offers the shared action to the games overview, as well as the direct actions above.
     */
    public fun navigateToGamesOverview(): NavDirections = ActionFactory.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ActionFactory.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections = ActionFactory.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()

    public fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    /**
     * Every default, including autoPlay false and null ids, is passed straight through to
     * ActionFactory.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      autoPlay: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)
  }
}
