/*
 * Builds the NavDirections for each destination reachable from the hot topic landing page. Nearly
 * every factory in the companion passes its arguments unchanged to the matching ActionFactory
 * function, imported here as ChannelNavDirections. navigateAstrologyDetailsFragment instead calls
 * the function imported under the NavigateAstrologyDetailsArgs alias. Only openPlayVideo builds a
 * local OpenPlayVideo. Default values declared on these parameters apply whenever a caller omits
 * an argument, and the private constructor leaves the companion as the only way in.
 */
package com.valnedor.sg.channel8news.ui.hotTopic

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class HotTopicLandingPageFragmentDirections private constructor() {
    companion object {
        /**
         * The three values are forwarded in the same order to the aliased
         * navigateAstrologyDetailsFragment function.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections = NavigateAstrologyDetailsArgs(
            astrologyType, astrologyId, astrologyList
        )

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections =
            ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateCADetailFragment(tid: Int = 0): NavDirections = ChannelNavDirections.navigateCADetailFragment(tid)

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections =
            ChannelNavDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections = ChannelNavDirections.navigateCategoryListingFragment()

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections =
            ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

        fun navigateEditCategoryDialogFragment(): NavDirections =
            ChannelNavDirections.navigateEditCategoryDialogFragment()

        fun navigateEditTopicDialogFragment(): NavDirections = ChannelNavDirections.navigateEditTopicDialogFragment()

        /**
         * keyUrl and keyScreenMode have no defaults and must be passed, even if null; the title
         * and article id may be left out and then default to null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections = ChannelNavDirections.navigateGenericWebViewFragment(
            keyUrl, keyScreenMode, keyTitle, keyArticleId
        )

        /**
         * Takes the same two values that HotTopicLandingPageFragmentArgs reads back, with the same
         * default of 0 for landingPageId.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections =
            ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateLiveStreamDetailsFragment(): NavDirections =
            ChannelNavDirections.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): NavDirections = ChannelNavDirections.navigatePodcastFragment()

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections =
            ChannelNavDirections.navigateSearchListingFragment(searchQuery)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections =
            ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections =
            ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview(): NavDirections = ChannelNavDirections.navigateToGamesOverview()

        fun navigateTopicListingFragment(): NavDirections = ChannelNavDirections.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment(): NavDirections =
            ChannelNavDirections.navigateTopicVideoListingFragment()

        fun navigateUgcFragment(): NavDirections = ChannelNavDirections.navigateUgcFragment()

        fun navigateWebView(url: String? = null): NavDirections = ChannelNavDirections.navigateWebView(url)

        /**
         * This is the only factory that is not forwarded; it wraps media in the local
         * OpenPlayVideo class.
         */
        fun openPlayVideo(media: PlayVideoContent): NavDirections = OpenPlayVideo(media)

        /**
         * All four parameters can be omitted: the three strings then default to null and
         * directPlaylist to false.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            videoTitle: String? = null,
            directPlaylist: Boolean = false,
            videoUrl: String? = null
        ): NavDirections = ChannelNavDirections.openShortsComposeVideo(videoId, videoTitle, directPlaylist, videoUrl)

        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections =
            ChannelNavDirections.liveStreamOpenVideo(media)
    }

    /**
     * As a data class, two instances holding equal media compare equal, and both carry the same
     * fixed actionId.
     */
    data class OpenPlayVideo(
        val media: PlayVideoContent
    ) : NavDirections {
        override val actionId: Int = R.id.openPlayVideo

        /**
         * The getter builds a new Bundle on each access and stores media under the "media" key.
         * The storage type is chosen at runtime from PlayVideoContent's class: Parcelable is
         * checked first, then Serializable. A class that implements both is therefore stored with
         * putParcelable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
                    result.putParcelable("media", this.media as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java)) {
                    result.putSerializable("media", this.media as Serializable)
                } else {
                    // This is reached only when PlayVideoContent implements neither interface, so
                    // any read of arguments fails with this exception.
                    throw UnsupportedOperationException(PlayVideoContent::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }
}
