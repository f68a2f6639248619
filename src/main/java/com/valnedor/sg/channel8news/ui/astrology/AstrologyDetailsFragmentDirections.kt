/*
 * Exposes the navigation actions reachable from the astrology details screen as companion
 * functions that each return a NavDirections. Every function forwards its arguments unchanged to
 * ActionFactory, which is also reached through the ChannelNavDirections and
 * NavigateAstrologyDetailsArgs import aliases, so the aliases add no behaviour of their own. The
 * private constructor leaves the companion as the only entry point.
 */
package com.valnedor.sg.channel8news.ui.astrology

import com.valnedor.sg.channel8news.content.model.PlayVideoContent
import unnamed.ActionFactory
import unnamed.ActionFactory as ChannelNavDirections
import androidx.navigation.NavDirections
import unnamed.ActionFactory.navigateAstrologyDetailsFragment as NavigateAstrologyDetailsArgs

class AstrologyDetailsFragmentDirections private constructor() {
  companion object {
    /**
     * Defaults are filled here before forwarding, so navigateCADetailFragment() passes tid 0 and
     * navigateCAListingFragment() passes an empty screenMode.
     */
    fun navigateCADetailFragment(tid: Int = 0): NavDirections {
      return ActionFactory.navigateCADetailFragment(tid)
    }

    fun navigateCAListingFragment(screenMode: String = ""): NavDirections {
      return ActionFactory.navigateCAListingFragment(screenMode)
    }

    fun navigateDramaLandingFragment(screenMode: String, tid: Int = 0): NavDirections {
      return ActionFactory.navigateDramaLandingFragment(screenMode,
          tid)
    }

    /**
     * keyUrl and keyScreenMode must be given but may be null; keyTitle and keyArticleId default to
     * null when omitted.
     */
    fun navigateGenericWebViewFragment(
      keyUrl: String?,
      keyScreenMode: String?,
      keyTitle: String? = null,
      keyArticleId: String? = null
    ): NavDirections {
      return ActionFactory.navigateGenericWebViewFragment(keyUrl,
          keyScreenMode, keyTitle, keyArticleId)
    }

    fun navigateHotTopicLandingPageFragment(screenMode: String, landingPageId: Int = 0):
        NavDirections {
      return ActionFactory.navigateHotTopicLandingPageFragment(
          screenMode, landingPageId)
    }

    fun navigateSearchListingFragment(searchQuery: String = ""): NavDirections {
      return ActionFactory.navigateSearchListingFragment(searchQuery)
    }

    /**
     * Omitting the flag forwards false.
     */
    fun navigateSwipeArticleFragment(hideFastSummaryForInitialArticle: Boolean = false):
        NavDirections {
      return ActionFactory.navigateSwipeArticleFragment(
          hideFastSummaryForInitialArticle)
    }

    fun navigateSynopsisListingFragment(screenMode: String = ""): NavDirections {
      return ActionFactory.navigateSynopsisListingFragment(screenMode)
    }

    fun navigateWebView(url: String? = null): NavDirections {
      return ActionFactory.navigateWebView(url)
    }

    /**
     * Every parameter is optional, so openShortsComposeVideo() forwards three nulls and autoPlay
     * false.
     */
    fun openShortsComposeVideo(
      videoId: String? = null,
      title: String? = null,
      autoPlay: Boolean = false,
      videoUrl: String? = null
    ): NavDirections {
      return ActionFactory.openShortsComposeVideo(videoId, title,
          autoPlay, videoUrl)
    }

    fun liveStreamOpenVideo(media: PlayVideoContent): NavDirections {
      return ActionFactory.liveStreamOpenVideo(media)
    }

    /**
     * Takes the same three arguments as AstrologyDetailsFragmentArgs, in the same order, and hands
     * them to the aliased ActionFactory member.
     */
    fun navigateAstrologyDetailsFragment(
      astrologyType: String,
      astrologyId: String,
      astrologyList: Array<String>
    ): NavDirections {
      return NavigateAstrologyDetailsArgs(astrologyType, astrologyId, astrologyList)
    }

    fun navigateAstrologyLandingFragment(astrologyType: String): NavDirections {
      return ActionFactory.navigateAstrologyLandingFragment(
          astrologyType)
    }

    /**
     * From here on each action takes no arguments and simply returns what the ChannelNavDirections
     * alias yields.
     */
    fun navigateCategoryListingFragment(): NavDirections {
      return ChannelNavDirections.navigateCategoryListingFragment()
    }

    fun navigateEditCategoryDialogFragment(): NavDirections {
      return ChannelNavDirections.navigateEditCategoryDialogFragment()
    }

    fun navigateEditTopicDialogFragment(): NavDirections {
      return ChannelNavDirections.navigateEditTopicDialogFragment()
    }

    fun navigateLiveStreamDetailsFragment(): NavDirections {
      return ChannelNavDirections.navigateLiveStreamDetailsFragment()
    }

    fun navigatePodcastFragment(): NavDirections {
      return ChannelNavDirections.navigatePodcastFragment()
    }

    fun navigateToGamesOverview(): NavDirections {
      return ChannelNavDirections.navigateToGamesOverview()
    }

    fun navigateTopicListingFragment(): NavDirections {
      return ChannelNavDirections.navigateTopicListingFragment()
    }

    fun navigateTopicVideoListingFragment(): NavDirections {
      return ChannelNavDirections.navigateTopicVideoListingFragment()
    }

    fun navigateUgcFragment(): NavDirections {
      return ChannelNavDirections.navigateUgcFragment()
    }
  }
}
