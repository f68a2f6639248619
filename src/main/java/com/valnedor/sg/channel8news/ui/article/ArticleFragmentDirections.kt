/*
 * Exposes the navigation actions available from the article screen as NavDirections factories. The
 * video action passes its four arguments unchanged to the graph-wide directions, each defaulting
 * to null or false. The other two actions carry only an action id.
 */
package com.valnedor.sg.channel8news.ui.article

import com.valnedor.sg.channel8news.R

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.NavGraphDirections

class ArticleFragmentDirections private constructor() {
  companion object {
    public fun openShortsComposeVideo(
      videoId: String? = null,
      title: String? = null,
      isVertical: Boolean = false,
      videoUrl: String? = null,
    ): NavDirections = NavGraphDirections.openShortsComposeVideo(videoId,
        title,
        isVertical,
        videoUrl)

    public fun navigatePodcastFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigatePodcastFragment)

    public fun navigateToGamesOverview(): NavDirections = ActionOnlyNavDirections(R.id.navigateToGamesOverview)
  }
}
