package com.valnedor.sg.channel8news.ui.astrology

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ChannelNavDirections
import unnamed.NavDirections
import unnamed.NavigateAstrologyDetailsArgs

/**
 * Factory holder only. The private constructor prevents instances, and every destination is
 * reached through the companion.
 */
class AstrologyDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Default values such as tid 0 or an empty screenMode are forwarded unchanged. No check is
     * made here.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections {
      return ActionFactory.navigateCADetailFragment(ChannelNavDirections.actions, tid)
    }

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections {
      return ActionFactory.navigateCAListingFragment(ChannelNavDirections.actions, screenMode)
    }

    /**
     * screenMode has no default here, unlike the listing routes, so callers must always supply it.
     */
    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections {
      return ActionFactory.navigateDramaLandingFragment(ChannelNavDirections.actions, screenMode,
          tid)
    }

    /**
     * keyUrl and keyScreenMode have no default, so callers must name them even when passing null.
     * The title and article id may be omitted.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null
    ): NavDirections {
      return ActionFactory.navigateGenericWebViewFragment(ChannelNavDirections.actions, keyUrl,
          keyScreenMode, keyTitle, keyArticleId)
    }

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections {
      return ActionFactory.navigateHotTopicLandingPageFragment(ChannelNavDirections.actions,
          screenMode, landingPageId)
    }

    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections {
      return ActionFactory.navigateSearchListingFragment(ChannelNavDirections.actions, searchQuery)
    }

    /**
     * When omitted, the flag is false.
     */
    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections {
      return ActionFactory.navigateSwipeArticleFragment(ChannelNavDirections.actions,
          hideFastSummaryForInitialArticle)
    }

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections {
      return ActionFactory.navigateSynopsisListingFragment(ChannelNavDirections.actions, screenMode)
    }

    fun navigateWebView(url: String? = null): NavDirections {
      return ActionFactory.navigateWebView(ChannelNavDirections.actions, url)
    }

    /**
     * All four values are optional. autoPlay defaults to false, and the others default to null.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      title: String? = null,
      autoPlay: Boolean = false,
      videoUrl: String? = null
    ): NavDirections {
      return ActionFactory.openShortsComposeVideo(ChannelNavDirections.actions, videoId, title,
          autoPlay, videoUrl)
    }

    /**
     * Needs a PlayVideoContent; there is no default.
     */
    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections {
      return ActionFactory.liveStreamOpenVideo(ChannelNavDirections.actions, media)
    }

    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): NavDirections {
      // Builds the args object directly instead of going through ActionFactory. astrologyList is
      // not checked, so an empty array is passed on as is.
      return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
    }

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections {
      return ActionFactory.navigateAstrologyLandingFragment(ChannelNavDirections.actions,
          astrologyType)
    }

    /**
     * Routes that take no arguments come straight from the shared action set.
     */
    fun navigateCategoryListingFragment(): NavDirections {
      return ChannelNavDirections.actions.toCategoryListing()
    }

    fun navigateEditCategoryDialogFragment(): NavDirections {
      return ChannelNavDirections.actions.toEditCategoryDialog()
    }

    fun navigateEditTopicDialogFragment(): NavDirections {
      return ChannelNavDirections.actions.toEditTopicDialog()
    }

    fun navigateLiveStreamDetailsFragment(): NavDirections {
      return ChannelNavDirections.actions.toLiveStreamDetails()
    }

    fun navigatePodcastFragment(): NavDirections {
      return ChannelNavDirections.actions.toPodcast()
    }

    fun navigateToGamesOverview(): NavDirections {
      return ChannelNavDirections.actions.toGamesOverview()
    }

    fun navigateTopicListingFragment(): NavDirections {
      return ChannelNavDirections.actions.toTopicListing()
    }

    fun navigateTopicVideoListingFragment(): NavDirections {
      return ChannelNavDirections.actions.toTopicVideoListing()
    }

    fun navigateUgcFragment(): NavDirections {
      return ChannelNavDirections.actions.toUgc()
    }
  }
}
