/*
 * Builds NavDirections for destinations reached from the home screen. Most companion functions
 * pass their arguments to NavGraphDirections. Destinations that take no arguments wrap a fixed
 * action id in ActionOnlyNavDirections, whose argument bundle is empty. The two nested data
 * classes implement NavDirections themselves: each pairs an action id with a Bundle rebuilt from
 * its properties whenever arguments is read.
 */
package com.valnedor.sg.channel8news.ui.main.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import java.io.Serializable

/**
 * The private constructor means the class is used only through its companion and its nested
 * classes.
 */
class HomeFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = NavGraphDirections.liveStreamOpenVideo(media)

        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): NavDirections = NavGraphDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        fun navigateAuthorFragment(authorId: String, authorUUId: String): NavDirections = NavGraphDirections.navigateAuthorFragment(authorId, authorUUId)

        /**
         * tid defaults to 0 when the caller has no id to pass.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections = NavGraphDirections.navigateCADetailFragment(tid)

        fun navigateCAListingFragment(screenMode: String = ""): NavDirections = NavGraphDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateCategoryListingFragment)

        /**
         * Parameters are taken as (screenMode, tid) but forwarded as (tid, screenMode); one is a
         * String and the other an Int, so a swapped order would not compile.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = NavGraphDirections.navigateDramaLandingFragment(tid, screenMode)

        fun navigateEditCategoryDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateEditCategoryDialogFragment)

        fun navigateEditTopicDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateEditTopicDialogFragment)

        /**
         * All four arguments are nullable and are passed through unchecked, so the url and screen
         * mode may be null.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections = NavGraphDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = NavGraphDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        fun navigateInboxGraph(): NavDirections = ActionOnlyNavDirections(R.id.navigateInboxGraph)

        fun navigateLiveStreamDetailsFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateLiveStreamDetailsFragment)

        fun navigatePodcastFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigatePodcastFragment)

        fun navigateProfileGraph(): NavDirections = ActionOnlyNavDirections(R.id.navigateProfileGraph)

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = NavGraphDirections.navigateSearchListingFragment(searchQuery)

        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections = NavGraphDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = NavGraphDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateToGamesOverview(): NavDirections = ActionOnlyNavDirections(R.id.navigateToGamesOverview)

        fun navigateTopicListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTopicListingFragment)

        fun navigateTopicVideoListingFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateTopicVideoListingFragment)

        fun navigateUgcFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigateUgcFragment)

        /**
         * id defaults to an empty string and fromLanding to false when the caller leaves them out.
         */
        fun openFastFragment(screenMode: String, id: String = "", fromLanding: Boolean = false): NavDirections = NavGraphDirections.openFastFragment(screenMode, id, fromLanding)

        fun openPlayVideo(media: PlayVideoContent): NavDirections = NavGraphDirections.openPlayVideo(media)

        /**
         * Every parameter has a default, so the action can be built with no arguments.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            videoTitle: String? = null,
            shouldAutoPlay: Boolean = false,
            videoUrl: String? = null
        ): NavDirections = NavGraphDirections.openShortsComposeVideo(videoId, videoTitle, shouldAutoPlay, videoUrl)
    }

    /**
     * Both author identifiers travel as plain strings; as a data class, two instances with equal
     * ids compare equal.
     */
    data class NavigateAuthorFragment(
        val authorId: String,
        val authorUUId: String
    ) : NavDirections {
        override val actionId: Int = R.id.navigateAuthorFragment
        /**
         * This is a getter, not a stored value, so each read returns a new Bundle built from the
         * current properties.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The keys match the property names, and the receiving side must read them under
                // exactly these strings.
                putString("authorId", authorId)
                putString("authorUUId", authorUUId)
            }
    }

    /**
     * Wraps one PlayVideoContent; how it goes into the Bundle depends on which interface that type
     * implements.
     */
    data class OpenPlayVideo(val media: PlayVideoContent) : NavDirections {
        override val actionId: Int = R.id.openPlayVideo
        override val arguments: Bundle
            get() = Bundle().apply {
                // The checks test the PlayVideoContent class, not the runtime object, so every
                // call takes the same branch.
                when {
                    // Parcelable is checked first, so a type that implements both is stored as a
                    // Parcelable. If it implements neither, the failure goes to
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(PlayVideoContent::class.java) -> putParcelable("media", media as Parcelable)
                    // This branch is reached only when PlayVideoContent is Serializable but not
                    // Parcelable.
                    Serializable::class.java.isAssignableFrom(PlayVideoContent::class.java) -> putSerializable("media", media)
                    else -> throw UnsupportedOperationException(PlayVideoContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
    }
}
