/*
 * Builds the navigation actions that the game-levels screen can start. Two nested data classes
 * pair a fixed action id with a Game. Each time arguments is read, that Game is packed into a
 * fresh Bundle under the key "game". The companion factories return these actions typed as
 * NavDirections. The remaining factories forward their arguments, with any defaults filled in, to
 * ActionFactory, which defines those destinations and how their arguments are packed.
 */
package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import androidx.navigation.NavDirections
import unnamed.ActionFactory
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

/**
 * The private constructor leaves the companion factories as the only entry point, and the class
 * keeps no state of its own.
 */
class GameLevelsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal games compare equal, and every instance carries
     * the same action id.
     */
    data class ActionGameLevelsToGame(
        val game: Game
    ) : NavDirections {
        override val actionId: Int = R.id.action_gameLevels_to_game

        override val arguments: Bundle
            get() {
            // The getter builds a new Bundle on every read, so changes a caller makes to one
            // returned Bundle do not carry over to the next read.
            val result = Bundle()
            // Parcelable is checked before Serializable, so a Game implementing both is stored
            // with putParcelable under the "game" key that the receiving side reads.
            if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                result.putParcelable("game", this.game as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                result.putSerializable("game", this.game as Serializable)
            } else {
                throw UnsupportedOperationException(Game::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Differs from ActionGameLevelsToGame only in its action id, so the same Game reaches the
     * archive destination under the same key.
     */
    data class ActionGameLevelsToGameArchive(
        val game: Game
    ) : NavDirections {
        override val actionId: Int = R.id.action_gameLevels_to_gameArchive

        override val arguments: Bundle
            get() {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Game::class.java)) {
                result.putParcelable("game", this.game as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Game::class.java)) {
                result.putSerializable("game", this.game as Serializable)
            } else {
                throw UnsupportedOperationException(Game::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        /**
         * Factories return NavDirections rather than the concrete action class, so callers depend only on
         * that type.
         */
        fun actionGameLevelsToGame(game: Game): NavDirections = ActionGameLevelsToGame(game)

        /**
         * Wraps the game in ActionGameLevelsToGameArchive, so the archive and game destinations
         * are told apart only by their action ids.
         */
        fun actionGameLevelsToGameArchive(game: Game): NavDirections =
                ActionGameLevelsToGameArchive(game)

        /**
         * Passes the media object straight through to ActionFactory.liveStreamOpenVideo without
         * changing it.
         */
        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
            ActionFactory.liveStreamOpenVideo(media)

        /**
         * Calls ActionFactory.navigateAstrologyDetailsFragment through the import alias
         * NavigateAstrologyDetailsArgs; the alias names a function, not an args class.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections =
            NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
            ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        /**
         * When the caller omits tid, 0 is passed on, so navigateCADetailFragment() forwards tid =
         * 0.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections =
            ActionFactory.navigateCADetailFragment(tid)

        /**
         * Defaults such as the empty screenMode are filled in here before forwarding, so
         * ActionFactory always receives an explicit value.
         */
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
            ActionFactory.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections =
            ActionFactory.navigateCategoryListingFragment()

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
            ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        fun navigateEditCategoryDialogFragment(): NavDirections =
            ActionFactory.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment(): NavDirections =
            ActionFactory.navigateEditTopicDialogFragment()

        /**
         * keyUrl and keyScreenMode have no defaults and must be supplied, though either may be
         * null; keyTitle and keyArticleId fall back to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections =
            ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
            ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateLiveStreamDetailsFragment(): NavDirections =
            ActionFactory.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): NavDirections =
            ActionFactory.navigatePodcastFragment()

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
            ActionFactory.navigateSearchListingFragment(searchQuery)

        /**
         * If the caller omits the flag, false is forwarded.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
            ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
            ActionFactory.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview(): NavDirections =
            ActionFactory.navigateToGamesOverview()

        fun navigateTopicListingFragment(): NavDirections =
            ActionFactory.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment(): NavDirections =
            ActionFactory.navigateTopicVideoListingFragment()

        fun navigateUgcFragment(): NavDirections =
            ActionFactory.navigateUgcFragment()

        /**
         * Called with no argument, it forwards a null url.
         */
        fun navigateWebView(url: String? = null): NavDirections =
            ActionFactory.navigateWebView(url)

        /**
         * Only autoPlay is non-null, and it defaults to false. With named arguments, a caller can
         * set only videoUrl, for example, and the other three parameters take their defaults.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            title: String? = null,
            autoPlay: Boolean = false,
            videoUrl: String? = null
        ): NavDirections =
            ActionFactory.openShortsComposeVideo(videoId, title, autoPlay, videoUrl)
    }
}
