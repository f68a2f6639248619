package com.valnedor.sg.channel8news.ui.main.games

import android.os.Bundle
import android.os.Parcelable
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ChannelNavDirections
import unnamed.NavGraphActions
import unnamed.NavigateAstrologyDetailsArgs
import unnamed.yc7

/**
 * The private constructor means only the companion factories are used; this class holds no state.
 */
class GameLevelsFragmentDirections private constructor() {
    /**
     * Pairs one action id with its argument Bundle. Being a data class, two actions with equal
     * games compare equal.
     */
    data class ActionGameLevelsToGame(
        val game: Game
    ) : yc7 {
        override fun getActionId(): Int = R.id.action_gameLevels_to_game

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a Game implementing both goes in as
            // Parcelable. The check is on the declared Game class, so the runtime subclass never
            // changes which branch runs.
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
     * Has the same argument shape as ActionGameLevelsToGame; only the action id differs, so the
     * same game can be routed to either destination.
     */
    data class ActionGameLevelsToGameArchive(
        val game: Game
    ) : yc7 {
        override fun getActionId(): Int = R.id.action_gameLevels_to_gameArchive

        override fun getArguments(): Bundle {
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
         * Factories return yc7 rather than the concrete action class, so callers depend only on
         * that type.
         */
        fun actionGameLevelsToGame(game: Game): yc7 = ActionGameLevelsToGame(game)

        fun actionGameLevelsToGameArchive(game: Game): yc7 =
                ActionGameLevelsToGameArchive(game)

        /**
         * This and the following factories delegate to the shared ChannelNavDirections.actions; no
         * action id or Bundle is built in this class for them.
         */
        fun liveStreamOpenVideo(media: PlayVideoContent): yc7 =
            NavGraphActions.liveStreamOpenVideo(ChannelNavDirections.actions, media)

        /**
         * Unlike its neighbours, this builds NavigateAstrologyDetailsArgs directly instead of
         * going through NavGraphActions.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): yc7 =
            NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): yc7 =
            NavGraphActions.navigateAstrologyLandingFragment(ChannelNavDirections.actions, astrologyType)

        /**
         * Defaults are filled in here before delegating (tid 0, empty screenMode or searchQuery,
         * null url), so callers may omit them.
         */
        fun navigateCADetailFragment(tid: Int = 0): yc7 =
            NavGraphActions.navigateCADetailFragment(ChannelNavDirections.actions, tid)

        fun navigateCAListingFragment(screenMode: String = ""): yc7 =
            NavGraphActions.navigateCAListingFragment(ChannelNavDirections.actions, screenMode)

        fun navigateCategoryListingFragment(): yc7 =
            ChannelNavDirections.actions.toCategoryListing()

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): yc7 =
            NavGraphActions.navigateDramaLandingFragment(ChannelNavDirections.actions, screenMode, tid)

        fun navigateEditCategoryDialogFragment(): yc7 =
            ChannelNavDirections.actions.toEditCategoryDialog()

        fun navigateEditTopicDialogFragment(): yc7 =
            ChannelNavDirections.actions.toEditTopicDialog()

        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): yc7 =
            NavGraphActions.navigateGenericWebViewFragment(
                ChannelNavDirections.actions, keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): yc7 =
            NavGraphActions.navigateHotTopicLandingPageFragment(
                ChannelNavDirections.actions, screenMode, landingPageId)

        fun navigateLiveStreamDetailsFragment(): yc7 =
            ChannelNavDirections.actions.toLiveStreamDetails()

        fun navigatePodcastFragment(): yc7 =
            ChannelNavDirections.actions.toPodcast()

        fun navigateSearchListingFragment(searchQuery: String = ""): yc7 =
            NavGraphActions.navigateSearchListingFragment(ChannelNavDirections.actions, searchQuery)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): yc7 =
            NavGraphActions.navigateSwipeArticleFragment(
                ChannelNavDirections.actions, hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): yc7 =
            NavGraphActions.navigateSynopsisListingFragment(ChannelNavDirections.actions, screenMode)

        fun navigateToGamesOverview(): yc7 =
            ChannelNavDirections.actions.toGamesOverview()

        fun navigateTopicListingFragment(): yc7 =
            ChannelNavDirections.actions.toTopicListing()

        fun navigateTopicVideoListingFragment(): yc7 =
            ChannelNavDirections.actions.toTopicVideoListing()

        fun navigateUgcFragment(): yc7 =
            ChannelNavDirections.actions.toUgc()

        fun navigateWebView(url: String? = null): yc7 =
            NavGraphActions.navigateWebView(ChannelNavDirections.actions, url)

        /**
         * autoPlay defaults to false and every string argument defaults to null, so a bare call
         * passes no video details.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            title: String? = null,
            autoPlay: Boolean = false,
            videoUrl: String? = null
        ): yc7 =
            NavGraphActions.openShortsComposeVideo(ChannelNavDirections.actions, videoId, title, autoPlay, videoUrl)
    }
}
