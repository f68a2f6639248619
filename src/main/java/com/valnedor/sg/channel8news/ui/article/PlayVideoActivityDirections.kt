/*
 * Exposes the navigation actions reachable from the video-playing screen as typed functions. Each
 * one forwards its arguments in the same order to the same-named function on the factory imported
 * as ChannelNavDirections, and returns that factory's NavDirections unchanged. The default values
 * are declared here, so a caller that omits an argument passes these defaults to the factory
 * explicitly, whatever defaults the factory itself declares.
 */
package com.valnedor.sg.channel8news.ui.article

import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory as ChannelNavDirections

/**
 * Only companion functions, and the private constructor prevents instances. Every action is
 * built by the shared ActionFactory.
 */
public class PlayVideoActivityDirections private constructor() {
  public companion object {
    /**
     * Takes the same PlayVideoContent type that PlayVideoActivityArgs carries under "media".
     */
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ChannelNavDirections.liveStreamOpenVideo(media)

    /**
     * All three astrology arguments are required and have no defaults, and the array is forwarded
     * as given.
     */
    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = ChannelNavDirections.navigateAstrologyDetailsFragment(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ChannelNavDirections.navigateAstrologyLandingFragment(astrologyType)

    /**
     * An omitted tid becomes 0 here.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ChannelNavDirections.navigateCADetailFragment(tid)

    /**
     * An omitted screenMode becomes the empty string, not null.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ChannelNavDirections.navigateCAListingFragment(screenMode)

    public fun navigateCategoryListingFragment(): NavDirections = ChannelNavDirections.navigateCategoryListingFragment()

    /**
     * Only tid has a default, so every caller must supply screenMode.
     */
    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ChannelNavDirections.navigateDramaLandingFragment(screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections = ChannelNavDirections.navigateEditCategoryDialogFragment()

    public fun navigateEditTopicDialogFragment(): NavDirections = ChannelNavDirections.navigateEditTopicDialogFragment()

    /**
     * keyUrl and keyScreenMode are nullable but have no default, so callers must pass them, even
     * if only as null, while the title and article id may be left out.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ChannelNavDirections.navigateGenericWebViewFragment(keyUrl, keyScreenMode, keyTitle, keyArticleId)

    /**
     * landingPageId defaults to 0 in the same way as tid in the detail actions.
     */
    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = ChannelNavDirections.navigateHotTopicLandingPageFragment(screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ChannelNavDirections.navigateLiveStreamDetailsFragment()

    public fun navigatePodcastFragment(): NavDirections = ChannelNavDirections.navigatePodcastFragment()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ChannelNavDirections.navigateSearchListingFragment(searchQuery)

    /**
     * Leaving out the flag gives false.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections = ChannelNavDirections.navigateSwipeArticleFragment(hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ChannelNavDirections.navigateSynopsisListingFragment(screenMode)

    public fun navigateToGamesOverview(): NavDirections = ChannelNavDirections.navigateToGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ChannelNavDirections.navigateTopicListingFragment()

    public fun navigateTopicVideoListingFragment(): NavDirections = ChannelNavDirections.navigateTopicVideoListingFragment()

    public fun navigateUgcFragment(): NavDirections = ChannelNavDirections.navigateUgcFragment()

    /**
     * Calling with no argument passes a null url.
     */
    public fun navigateWebView(url: String? = null): NavDirections = ChannelNavDirections.navigateWebView(url)

    /**
     * Every parameter has a default, so openShortsComposeVideo() with no arguments is valid and
     * sends three nulls and false.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      flag: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ChannelNavDirections.openShortsComposeVideo(videoId, videoTitle, flag, videoUrl)
  }
}
