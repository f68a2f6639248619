/*
 * Builds navigation direction objects of type v_2 for the web view screen by forwarding each call
 * to NavGraphDirections, and keeps no state of its own. Most functions call a factory under
 * NavGraphDirections.Actions. The CA detail, drama landing and source listing functions instead
 * call NavGraphDirections directly with a numeric tid. Argument order and default values chosen
 * here decide what each destination receives.
 */
package com.valnedor.sg.channel8news.ui

import navigation.NavGraphDirections
import y1.v_2

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class WebViewFragmentDirections private constructor() {
    companion object {
        fun navigateAppFontSelection(): v_2 {
            return NavGraphDirections.Actions.appFontSelection()
        }

        fun navigateAstrologyDetailsFragment(
            astrologyType: String,
            astrologyId: String,
            astrologyList: Array<String>,
        ): v_2 {
            return NavGraphDirections.Actions.astrologyDetails(astrologyType, astrologyId, astrologyList)
        }

        fun navigateAstrologyLandingFragment(astrologyType: String): v_2 {
            return NavGraphDirections.Actions.astrologyLanding(astrologyType)
        }

        fun navigateAuthorFragment(authorId: String, authorUUId: String): v_2 {
            return NavGraphDirections.Actions.author(authorId, authorUUId)
        }

        /**
         * Without an argument tid is 0, so navigateCADetailFragment() yields
         * NavGraphDirections.CADetail(0).
         */
        fun navigateCADetailFragment(tid: Int = 0): v_2 {
            return NavGraphDirections.CADetail(tid)
        }

        fun navigateCAListingFragment(screenMode: String = ""): v_2 {
            return NavGraphDirections.Actions.caListing(screenMode)
        }

        fun navigateCategoryListingFragment(KEYSCREENMODE: String): v_2 {
            return NavGraphDirections.Actions.categoryListing(KEYSCREENMODE)
        }

        fun navigateDramaLandingFragment(tid: Int = 0): v_2 {
            return NavGraphDirections.DramaLanding(tid)
        }

        fun navigateGenericWebViewFragment(url: String, screenMode: String): v_2 {
            return NavGraphDirections.Actions.genericWebView(url, screenMode)
        }

        fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): v_2 {
            // The arguments are reordered here. This function takes screenMode first, but
            // hotTopicLandingPage receives landingPageId first, so
            // navigateHotTopicLandingPageFragment("x") passes (0, "x").
            return NavGraphDirections.Actions.hotTopicLandingPage(landingPageId, screenMode)
        }

        fun navigatePodcastFragment(): v_2 {
            return NavGraphDirections.Actions.podcast()
        }

        /**
         * Uses the same tid default of 0 as the CA detail and drama landing directions.
         */
        fun navigateSourceListingFragment(tid: Int = 0): v_2 {
            return NavGraphDirections.SourceListing(tid)
        }

        fun navigateSwipeArticleFragment(): v_2 {
            return NavGraphDirections.Actions.swipeArticle()
        }

        fun navigateSynopsisListingFragment(): v_2 {
            return NavGraphDirections.Actions.synopsisListing()
        }

        fun navigateTemporaryBlankFragment(): v_2 {
            return NavGraphDirections.Actions.temporaryBlank()
        }

        fun navigateThemeModeFragment(): v_2 {
            return NavGraphDirections.Actions.themeMode()
        }

        fun navigateTopicListingFragment(KEYSCREENMODE: String): v_2 {
            return NavGraphDirections.Actions.topicListing(KEYSCREENMODE)
        }

        fun navigateTopicVideoListingFragment(KEYSCREENMODE: String): v_2 {
            return NavGraphDirections.Actions.topicVideoListing(KEYSCREENMODE)
        }

        fun navigateUgcFragment(): v_2 {
            return NavGraphDirections.Actions.ugc()
        }

        fun navigateWebView(): v_2 {
            return NavGraphDirections.Actions.webView()
        }

        /**
         * Returns the shorts video action with no arguments. It uses the open prefix instead of
         * navigate but follows the same forwarding pattern.
         */
        fun openShortsVideo(): v_2 {
            return NavGraphDirections.Actions.shortsVideo()
        }
    }
}
