/*
 * Supplies the navigation directions that the video screen can take. The class has a private
 * constructor, so every call goes through its companion, and each factory returns a NavDirections
 * value holding an action id and an argument Bundle. Most factories forward their arguments
 * unchanged to ActionFactory. Two build an argument-free ActionOnlyNavDirections from an action
 * resource id, and one builds the nested OpenShortsComposeVideo, which packs its four values into
 * a Bundle under fixed string keys.
 */
package com.valnedor.sg.channel8news.ui.main.video

import android.os.Bundle
import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import androidx.navigation.ActionOnlyNavDirections
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class VideoFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal fields are equal. The action id is the same for
     * every instance, so only the four arguments vary.
     */
    data class OpenShortsComposeVideo(
        val videoId: String? = null,
        val KEYVIDCATEGORY: String? = null,
        val KEYSTATUSBARMANUALHANDLE: Boolean = false,
        val videoUrl: String? = null
    ) : NavDirections2 {
        override val actionId: Int = R.id.openShortsComposeVideo

        /**
         * A new Bundle is built on each read. Two keys differ from the property names
         * (KEYVIDCATEGORY is stored as KEY_VID_CATEGORY), so the destination must read these exact
         * strings. Null strings are still put under their keys.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("videoId", this.videoId)
                result.putString("KEY_VID_CATEGORY", this.KEYVIDCATEGORY)
                result.putBoolean("KEY_STATUS_BAR_MANUAL_HANDLE", this.KEYSTATUSBARMANUALHANDLE)
                result.putString("videoUrl", this.videoUrl)
                return result
            }
    }

    companion object {
        /**
         * Carries an empty argument Bundle, so the live stream details destination receives no
         * values from this path.
         */
        public fun actionVideoFragmentToLiveStreamDetailsFragment(): NavDirections2 =
            ActionOnlyNavDirections(R.id.action_videoFragment_to_liveStreamDetailsFragment)

        public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 = ActionFactory.liveStreamOpenVideo(media)

        /**
         * NavigateAstrologyDetailsArgs is an import alias for
         * ActionFactory.navigateAstrologyDetailsFragment, so this forwards the three values like
         * the other factories do.
         */
        public fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>
        ): NavDirections2 = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

        public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

        /**
         * Defaults (tid 0 here, an empty screenMode below) are passed on as real values, so the
         * called factory receives 0 or an empty string rather than a missing argument.
         */
        public fun navigateCADetailFragment(tid: Int = 0): NavDirections2 = ActionFactory.navigateCADetailFragment(tid)

        public fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 = ActionFactory.navigateCAListingFragment(screenMode)

        public fun navigateCategoryListingFragment(): NavDirections2 = ActionFactory.navigateCategoryListingFragment()

        public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections2 = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

        public fun navigateEditCategoryDialogFragment(): NavDirections2 = ActionFactory.navigateEditCategoryDialogFragment()

        public fun navigateEditTopicDialogFragment(): NavDirections2 = ActionFactory.navigateEditTopicDialogFragment()

        public fun navigateGenericWebViewFragment(
            keyUrl: String?,
            keyScreenMode: String?,
            keyTitle: String? = null,
            keyArticleId: String? = null
        ): NavDirections2 = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

        public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int =
                0): NavDirections2 = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

        public fun navigateLiveStreamDetailsFragment(): NavDirections2 = ActionFactory.navigateLiveStreamDetailsFragment()

        public fun navigatePodcastFragment(): NavDirections2 = ActionFactory.navigatePodcastFragment()

        public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 = ActionFactory.navigateSearchListingFragment(searchQuery)

        public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
                NavDirections2 = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

        public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 = ActionFactory.navigateSynopsisListingFragment(screenMode)

        public fun navigateToGamesOverview(): NavDirections2 = ActionFactory.navigateToGamesOverview()

        public fun navigateTopicListingFragment(): NavDirections2 = ActionFactory.navigateTopicListingFragment()

        /**
         * Built locally like the live stream action above, with no arguments.
         */
        public fun navigateTopicVideoListingFragment(): NavDirections2 =
            ActionOnlyNavDirections(R.id.navigateTopicVideoListingFragment)

        public fun navigateUgcFragment(): NavDirections2 = ActionFactory.navigateUgcFragment()

        public fun navigateWebView(url: String? = null): NavDirections2 = ActionFactory.navigateWebView(url)

        /**
         * Arguments are passed by position, so the parameter order here must match the data class
         * constructor: keyVidCategory becomes KEYVIDCATEGORY and keyStatusBarManualHandle becomes
         * KEYSTATUSBARMANUALHANDLE.
         */
        public fun openShortsComposeVideo(
            videoId: String? = null,
            keyVidCategory: String? = null,
            keyStatusBarManualHandle: Boolean = false,
            videoUrl: String? = null
        ): NavDirections2 = OpenShortsComposeVideo(videoId, keyVidCategory, keyStatusBarManualHandle,
                videoUrl)
    }
}
