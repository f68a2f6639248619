/*
 * Supplies the navigation actions available from the game archive screen as NavDirections values.
 * Only the self action is built here. ActionGameArchiveFragmentSelf pairs its action ID with a
 * Bundle that holds the Game under the key "game", in the same form that
 * GameArchiveFragmentArgs.fromBundle reads. Every other companion function passes its arguments
 * unchanged to the ActionFactory function of the same name; the astrology details function does
 * this through an import alias. The private constructor leaves the companion functions as the only
 * way in.
 */
package com.valnedor.sg.channel8news.ui.main.games

import unnamed.ActionFactory
import android.os.Bundle
import android.os.Parcelable
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.Game
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class GameArchiveFragmentDirections private constructor() {
    data class ActionGameArchiveFragmentSelf(
        val game: Game
    ) : NavDirections2 {
        /**
         * The action ID from the generated R class, which the navigation graph resolves to the
         * target destination.
         */
        override val actionId: Int = R.id.action_gameArchiveFragment_self

        /**
         * Built again on every read, so each call returns a new Bundle for the current game.
         * Parcelable wins over Serializable when Game implements both. A Game that implements
         * neither makes this getter throw UnsupportedOperationException.
         */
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
         * The defaults declared here, null IDs, null title and URL, and autoPlay false, are always
         * passed on explicitly. Any defaults that ActionFactory declares are therefore never used
         * through this path.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            videoTitle: String? = null,
            autoPlay: Boolean = false,
            videoUrl: String? = null
        ): NavDirections2 = ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
                NavDirections2 = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        /**
         * An omitted searchQuery becomes an empty string rather than null. The screenMode defaults
         * in the listing functions below work the same way.
         */
        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 = ActionFactory.navigateSearchListingFragment(searchQuery)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 = ActionFactory.navigateSynopsisListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections2 = ActionFactory.navigateCategoryListingFragment()

        /**
         * tid defaults to 0 and is forwarded as is.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections2 = ActionFactory.navigateCADetailFragment(tid)

        fun navigateLiveStreamDetailsFragment(): NavDirections2 = ActionFactory.navigateLiveStreamDetailsFragment()

        fun navigateTopicListingFragment(): NavDirections2 = ActionFactory.navigateTopicListingFragment()

        /**
         * keyUrl and keyScreenMode have no default, so callers must pass them, though either may
         * be null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections2 = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        fun navigateUgcFragment(): NavDirections2 = ActionFactory.navigateUgcFragment()

        fun navigatePodcastFragment(): NavDirections2 = ActionFactory.navigatePodcastFragment()

        /**
         * Calls NavigateAstrologyDetailsArgs, which is
         * ActionFactory.navigateAstrologyDetailsFragment imported under another name. The array is
         * forwarded as given.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections2 =
            NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections2 = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        fun navigateWebView(url: String? = null): NavDirections2 = ActionFactory.navigateWebView(url)

        fun navigateHotTopicLandingPageFragment(
            screenMode: String,
            landingPageId: Int = 0
        ): NavDirections2 = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 = ActionFactory.navigateCAListingFragment(screenMode)

        fun navigateEditCategoryDialogFragment(): NavDirections2 = ActionFactory.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment(): NavDirections2 = ActionFactory.navigateEditTopicDialogFragment()

        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 = ActionFactory.liveStreamOpenVideo(media)

        fun navigateToGamesOverview(): NavDirections2 = ActionFactory.navigateToGamesOverview()

        fun navigateTopicVideoListingFragment(): NavDirections2 = ActionFactory.navigateTopicVideoListingFragment()

        /**
         * The only action built in this file: it wraps game in ActionGameArchiveFragmentSelf,
         * whose arguments carry that Game.
         */
        fun actionGameArchiveFragmentSelf(game: Game): NavDirections2 =
            ActionGameArchiveFragmentSelf(game)
    }
}
