/*
 * Supplies the navigation actions available from the livestream details screen, each returned as
 * NavDirections from the shared action factory imported under an alias. Nothing is stored, and
 * each function forwards its arguments unchanged and in the same order. Defaults declared here
 * take effect before forwarding, so the factory always receives explicit values. The private
 * constructor leaves the companion object as the only entry point.
 */
package com.valnedor.sg.channel8news.ui.livestream

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections as NavDirections2
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class LiveStreamDetailsFragmentDirections private constructor() {
  companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections2 =
        ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * Unlike the others, this reaches the factory's navigateAstrologyDetailsFragment through its
     * own import alias rather than through the ChannelNavDirections name. All three arguments are
     * required.
     */
    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>
    ): NavDirections2 = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections2 =
        ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * When the caller gives no tid, 0 is sent.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections2 =
        ChannelNavDirections.navigateCADetailFragment(tid)

    /**
     * When screenMode is omitted, an empty string is forwarded, not null.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections2 =
        ChannelNavDirections.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateCategoryListingFragment()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections2 =
        ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections2 =
        ChannelNavDirections.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections2 =
        ChannelNavDirections.navigateEditTopicDialogFragment()

    /**
     * URL and screen mode are nullable but have no default, so callers must pass them, even if
     * only as null. Title and article id default to null.
     */
    public fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null
    ): NavDirections2 =
        ChannelNavDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * landingPageId defaults to 0, while screenMode must always be given.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections2 = ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode,
        landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections2 =
        ChannelNavDirections.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections2 =
        ChannelNavDirections.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections2 =
        ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    /**
     * The flag is false unless the caller sets it.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections2 = ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections2 =
        ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections2 =
        ChannelNavDirections.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections2 =
        ChannelNavDirections.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections2 = ChannelNavDirections.navigateUgcFragment()

    /**
     * url defaults to null and is forwarded as is.
     */
    public fun navigateWebView(url: String? = null): NavDirections2 =
        ChannelNavDirections.navigateWebView(url)

    /**
     * All four arguments are optional. By default the id, title and url are null and autoPlay is
     * false.
     */
    public fun openShortsComposeVideo(
        videoId: String? = null,
        videoTitle: String? = null,
        autoPlay: Boolean = false,
        videoUrl: String? = null
    ): NavDirections2 =
        ChannelNavDirections.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)
  }
}
