/*
 * Exposes the navigation actions reachable from the web view screen. Each one forwards in a single
 * line to the matching NavGraphDirections factory and returns its result unchanged. The class is
 * used only through its companion, so callers write
 * GenericWebViewFragmentDirections.navigateX(...). Some wrappers give parameters defaults, which
 * the underlying factories then receive explicitly.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import navigation.NavGraphDirections

import y1.v_2

/**
 * The private constructor blocks instances; only the companion functions are meant to be used.
 */
class GenericWebViewFragmentDirections private constructor() {
    companion object {
        fun liveStreamOpenVideo(media: PlayVideoContent): v_2 =
                NavGraphDirections.liveStreamOpenVideo(media)

        fun navigateAstrologyLandingFragment(astrologyType: String): v_2 =
                NavGraphDirections.navigateAstrologyLandingFragment(astrologyType)

        /**
         * Calling with no argument forwards tid = 0.
         */
        fun navigateCADetailFragment(tid: Int = 0): v_2 =
                NavGraphDirections.NavigateCADetailFragment(tid)

        /**
         * screenMode may be omitted here, as may the single String argument of the synopsis and
         * search actions, because each has a default.
         */
        fun navigateCAListingFragment(screenMode: String = ""): v_2 =
                NavGraphDirections.navigateCAListingFragment(screenMode)

        fun navigateCategoryListingFragment(): v_2 =
                NavGraphDirections.navigateCategoryListingFragment()

        /**
         * Parameter order differs from the delegate: screenMode comes first here, but tid is
         * passed first to NavGraphDirections, so positional calls must follow this signature.
         */
        fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): v_2 = NavGraphDirections.navigateDramaLandingFragment(tid, screenMode)

        fun navigateEditCategoryDialogFragment(selectedIds: Array<String>): v_2 = NavGraphDirections.navigateEditCategoryDialogFragment(selectedIds)

        fun navigateEditTopicDialogFragment(selectedIds: Array<String>): v_2 = NavGraphDirections.navigateEditTopicDialogFragment(selectedIds)

        fun navigateGenericWebViewFragment(
            url: String,
            screenMode: String,
        ): v_2 = NavGraphDirections.navigateGenericWebViewFragment(url, screenMode)

        /**
         * Same reordering as the drama action: landingPageId is forwarded before screenMode.
         */
        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): v_2 = NavGraphDirections.navigateHotTopicLandingPageFragment(landingPageId, screenMode)

        fun navigateLiveStreamDetailsFragment(): v_2 =
                NavGraphDirections.navigateLiveStreamDetailsFragment()

        fun navigatePodcastFragment(): v_2 =
                NavGraphDirections.navigatePodcastFragment()

        fun navigateSearchListingFragment(searchQuery: String = ""): v_2 =
                NavGraphDirections.navigateSearchListingFragment(searchQuery)

        fun navigateSwipeArticleFragment(): v_2 =
                NavGraphDirections.navigateSwipeArticleFragment()

        fun navigateSynopsisListingFragment(screenMode: String = ""): v_2 =
                NavGraphDirections.navigateSynopsisListingFragment(screenMode)

        fun navigateTopicListingFragment(): v_2 =
                NavGraphDirections.navigateTopicListingFragment()

        fun navigateTopicVideoListingFragment(): v_2 =
                NavGraphDirections.navigateTopicVideoListingFragment()

        fun navigateUgcFragment(): v_2 =
                NavGraphDirections.navigateUgcFragment()

        fun openShortsVideo(): v_2 =
                NavGraphDirections.openShortsVideo()
    }
}
