package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import androidx.navigation.ActionOnlyNavDirections as NavAction
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateCADetailFragment as NavigateCADetailFragment
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateCAListingFragment as NavigateCAListingFragment
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateSearchListingFragment as NavigateSearchListingFragment
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateSwipeArticleFragment as NavigateSwipeArticleFragment
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateSynopsisListingFragment as NavigateSynopsisListingFragment
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateWebView as NavigateWebView
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.openShortsComposeVideo as OpenShortsComposeVideo
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsAction
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateAstrologyLandingFragment as NavigateAstrologyLandingAction
import unnamed.ActionFactory.navigateDramaLandingFragment as NavigateDramaLandingAction
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateGenericWebViewFragment as NavigateGenericWebViewFragmentAction
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.navigateHotTopicLandingPageFragment as NavigateHotTopicLandingPageAction
import com.valnedor.sg.channel8news.NavGraphDirections.Companion.liveStreamOpenVideo as NavigateLiveStreamOpenVideo

/**
 * The constructor is private, so this class is used only through the companion factories. Each
 * factory builds one navigation action available from the podcast playlist screen.
 */
class PodcastPlaylistFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(playVideoContent: PlayVideoContent): NavDirections {
            return NavigateLiveStreamOpenVideo(playVideoContent)
        }

        /**
         * All three arguments are required and passed through in this order.
         */
        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections {
            return NavigateAstrologyDetailsAction(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections {
            return NavigateAstrologyLandingAction(astrologyType)
        }

        /**
         * With no tid given, 0 is passed rather than omitted.
         */
        fun navigateCADetailFragment(tid: Int = 0): NavDirections {
            return NavigateCADetailFragment(tid)
        }

        /**
         * With no screenMode given, an empty string is passed rather than null.
         */
        fun navigateCAListingFragment(screenMode: String = ""): NavDirections {
            return NavigateCAListingFragment(screenMode)
        }

        /**
         * Actions without arguments are built from the action id alone.
         */
        fun navigateCategoryListingFragment(): NavDirections {
            return NavAction(R.id.navigateCategoryListingFragment)
        }

        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections {
            return NavigateDramaLandingAction(screenMode, tid)
        }

        fun navigateEditCategoryDialogFragment(): NavDirections {
            return NavAction(R.id.navigateEditCategoryDialogFragment)
        }

        fun navigateEditTopicDialogFragment(): NavDirections {
            return NavAction(R.id.navigateEditTopicDialogFragment)
        }

        /**
         * keyUrl and keyScreenMode are nullable but have no default, so callers must pass them
         * explicitly, even as null. The title and article id can be left out.
         */
        fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections {
            return NavigateGenericWebViewFragmentAction(
                keyUrl,
                keyScreenMode,
                keyTitle,
                keyArticleId
            )
        }

        /**
         * landingPageId falls back to 0 when not supplied; screenMode has no default.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections {
            return NavigateHotTopicLandingPageAction(screenMode, landingPageId)
        }

        fun navigateLiveStreamDetailsFragment(): NavDirections {
            return NavAction(R.id.navigateLiveStreamDetailsFragment)
        }
        fun navigatePodcastFragment(): NavDirections {
            return NavAction(R.id.navigatePodcastFragment)
        }

        fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections {
            return NavigateSearchListingFragment(searchQuery)
        }

        /**
         * Defaults to false, so the fast summary is not hidden unless the caller asks for it.
         */
        fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections {
            return NavigateSwipeArticleFragment(hideFastSummaryForInitialArticle)
        }

        fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections {
            return NavigateSynopsisListingFragment(screenMode)
        }

        fun navigateToGamesOverview(): NavDirections {
            return NavAction(R.id.navigateToGamesOverview)
        }

        fun navigateTopicListingFragment(): NavDirections {
            return NavAction(R.id.navigateTopicListingFragment)
        }

        fun navigateTopicVideoListingFragment(): NavDirections {
            return NavAction(R.id.navigateTopicVideoListingFragment)
        }

        fun navigateUgcFragment(): NavDirections {
            return NavAction(R.id.navigateUgcFragment)
        }

        /**
         * url may be left out, in which case null is passed.
         */
        fun navigateWebView(url: String? = null): NavDirections {
            return NavigateWebView(url)
        }

        /**
         * Every parameter is optional. A bare call passes null for the three strings and false for
         * statusBarManualHandle.
         */
        fun openShortsComposeVideo(
            videoId: String? = null,
            keyVidCategory: String? = null,
            statusBarManualHandle: Boolean = false,
            videoUrl: String? = null
        ): NavDirections {
            return OpenShortsComposeVideo(
                videoId,
                keyVidCategory,
                statusBarManualHandle,
                videoUrl
            )
        }
    }
}
