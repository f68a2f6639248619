/*
 * Supplies NavDirections for the destinations the podcast screen can open. Each function passes
 * its arguments unchanged to the matching ActionFactory function and returns that result. Callers
 * reach these only through the companion object, because the private constructor blocks instances.
 * Default values declared here, such as tid 0, an empty screenMode or a null url, are filled in at
 * the call site before forwarding, so ActionFactory always receives every argument explicitly.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class PodcastFragmentDirections private constructor() {
  companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.liveStreamOpenVideo(media)

    /**
     * Forwards through the NavigateAstrologyDetailsArgs import alias, which is
     * ActionFactory.navigateAstrologyDetailsFragment under another name.
     */
    public fun navigateAstrologyDetailsFragment(
        astrologyType: String,
        astrologyId: String,
        astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.navigateAstrologyLandingFragment(astrologyType)

    /**
     * With no argument, tid is 0, so navigateCADetailFragment() forwards
     * navigateCADetailFragment(0).
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.navigateCADetailFragment(tid)

    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections = ActionFactory.navigateCategoryListingFragment()

    /**
     * screenMode has no default, so only tid may be omitted: navigateDramaLandingFragment("x")
     * sends tid 0.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ActionFactory.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections = ActionFactory.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections = ActionFactory.navigateEditTopicDialogFragment()

    /**
     * keyUrl and keyScreenMode must be passed, though either may be null, while the title and
     * article id default to null.
     */
    public fun navigateGenericWebViewFragment(
        keyUrl: String?,
        keyScreenMode: String?,
        keyTitle: String? = null,
        keyArticleId: String? = null,
    ): NavDirections = ActionFactory.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections = ActionFactory.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ActionFactory.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections = ActionFactory.navigatePodcastFragment()

    /**
     * An omitted query is forwarded as an empty string, not null.
     */
    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.navigateSearchListingFragment(searchQuery)

    /**
     * hideFastSummaryForInitialArticle is false unless the caller passes true.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections = ActionFactory.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.navigateSynopsisListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections = ActionFactory.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ActionFactory.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections = ActionFactory.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ActionFactory.navigateUgcFragment()

    public fun navigateWebView(url: String? = null): NavDirections = ActionFactory.navigateWebView(url)

    /**
     * All four arguments are optional, so a call with none forwards a null id, title and url, and
     * autoPlay false.
     */
    public fun openShortsComposeVideo(
        videoId: String? = null,
        videoTitle: String? = null,
        autoPlay: Boolean = false,
        videoUrl: String? = null,
    ): NavDirections = ActionFactory.openShortsComposeVideo(videoId, videoTitle, autoPlay, videoUrl)
  }
}
