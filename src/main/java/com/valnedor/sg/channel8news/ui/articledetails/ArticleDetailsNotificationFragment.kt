/*
 * Replaces the base fragment's wiring with the notification variants of its observers and video
 * handler, bound to the same view model and view lifecycle.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import android.os.Bundle
import android.view.View

/** The article screen opened from a notification, with its own observers and handlers. */
class ArticleDetailsNotificationFragment : ArticleDetailsFragment() {

    /**
     * super is not called, so the base class's observers are never registered here, and each
     * stream has only these.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.imuAdvertisement.observe(viewLifecycleOwner, ArticleDetailsNotificationFragmentImuAdObserver(viewModel, this))
        viewModel.leaderboardAdvertisement.observe(viewLifecycleOwner, ArticleDetailsNotificationFragmentLeaderboardAdObserver(viewModel, this))
        viewModel.previousPageName.observe(viewLifecycleOwner, ArticleDetailsNotificationFragmentPageNameObserver)
        val videoHandler = ArticleDetailsNotificationFragmentVideoHandler(viewModel, this)
        viewModel.videoEvent.observe(viewLifecycleOwner) { it.contentIfNotHandled?.let(videoHandler) }
    }
}
