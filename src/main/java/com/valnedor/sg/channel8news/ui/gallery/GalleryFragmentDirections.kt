/*
 * Exposes the navigation actions available from the gallery screen. Each one wraps a single action
 * id from R in ActionOnlyNavDirections, so none of them carries arguments.
 */
package com.valnedor.sg.channel8news.ui.gallery

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valnedor.sg.channel8news.R

class GalleryFragmentDirections private constructor() {
  public companion object {
    @JvmStatic
    public fun navigatePodcastFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.navigatePodcastFragment)

    @JvmStatic
    public fun navigateToGamesOverview(): NavDirections =
        ActionOnlyNavDirections(R.id.navigateToGamesOverview)

    @JvmStatic
    public fun openShortsVideo(): NavDirections =
        ActionOnlyNavDirections(R.id.openShortsVideo)
  }
}
