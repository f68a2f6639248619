package com.valnedor.sg.channel8news.ui.article

import androidx.navigation.NavDirections

import com.valnedor.sg.channel8news.content.model.PlayVideoContent

import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * Only companion functions, and the private constructor prevents instances. Every action starts
 * from ChannelNavDirections.actions except astrology details, which builds
 * NavigateAstrologyDetailsArgs directly.
 */
public class PlayVideoActivityDirections private constructor() {
  public companion object {
    public fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections = ActionFactory.c(ChannelNavDirections.actions, media)

    public fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>,
    ): NavDirections = NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)

    public fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections = ActionFactory.d(ChannelNavDirections.actions, astrologyType)

    /**
     * An omitted tid is passed as 0. The same default applies to navigateDramaLandingFragment's
     * tid and to landingPageId.
     */
    public fun navigateCADetailFragment(tid: Int = 0): NavDirections = ActionFactory.e(ChannelNavDirections.actions, tid)

    /**
     * An omitted screenMode is passed as an empty string, not null. The same goes for searchQuery
     * and the synopsis listing's screenMode.
     */
    public fun navigateCAListingFragment(screenMode: String = ""): NavDirections = ActionFactory.f(ChannelNavDirections.actions, screenMode)

    public fun navigateCategoryListingFragment(): NavDirections = ChannelNavDirections.actions.toCategoryListing()

    public fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections = ActionFactory.g(ChannelNavDirections.actions, screenMode, tid)

    public fun navigateEditCategoryDialogFragment(): NavDirections = ChannelNavDirections.actions.toEditCategoryDialog()

    public fun navigateEditTopicDialogFragment(): NavDirections = ChannelNavDirections.actions.toEditTopicDialog()

    /**
     * keyUrl and keyScreenMode have no default and must be given, though null is accepted. Title
     * and article id default to null.
     */
    public fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null,
    ): NavDirections = ActionFactory.h(ChannelNavDirections.actions, keyUrl, keyScreenMode, keyTitle, keyArticleId)

    public fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0): NavDirections = ActionFactory.i(ChannelNavDirections.actions, screenMode, landingPageId)

    public fun navigateLiveStreamDetailsFragment(): NavDirections = ChannelNavDirections.actions.toLiveStreamDetails()

    public fun navigatePodcastFragment(): NavDirections = ChannelNavDirections.actions.toPodcast()

    public fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections = ActionFactory.j(ChannelNavDirections.actions, searchQuery)

    /**
     * Leaving out the flag keeps the fast summary visible for the first article.
     */
    public fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false): NavDirections = ActionFactory.k(ChannelNavDirections.actions, hideFastSummaryForInitialArticle)

    public fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections = ActionFactory.l(ChannelNavDirections.actions, screenMode)

    public fun navigateToGamesOverview(): NavDirections = ChannelNavDirections.actions.toGamesOverview()

    public fun navigateTopicListingFragment(): NavDirections = ChannelNavDirections.actions.toTopicListing()

    public fun navigateTopicVideoListingFragment(): NavDirections = ChannelNavDirections.actions.toTopicVideoListing()

    public fun navigateUgcFragment(): NavDirections = ChannelNavDirections.actions.toUgc()

    public fun navigateWebView(url: String? = null): NavDirections = ActionFactory.m(ChannelNavDirections.actions, url)

    /**
     * Every parameter is optional. With none given, the three strings are null and flag is false.
     */
    public fun openShortsComposeVideo(
      videoId: String? = null,
      videoTitle: String? = null,
      flag: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = ActionFactory.n(ChannelNavDirections.actions, videoId, videoTitle, flag, videoUrl)
  }
}
