/*
 * Shows each new leaderboard advertisement in the notification article fragment only when the view
 * model's current article has shouldShowAds set to true.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.domain.model.LeaderboardAdvertisement

internal class ArticleDetailsNotificationFragmentLeaderboardAdObserver(
        private val model: ArticleDetailsViewModel,
        private val fragment: ArticleDetailsNotificationFragment
) : Observer<LeaderboardAdvertisement> {
    override fun onChanged(advertisement: LeaderboardAdvertisement) {
        // When no article is loaded yet, or shouldShowAds is null, the comparison is false, so the
        // leaderboard is hidden.
        if (model.article.value?.shouldShowAds == true) {
            fragment.showLeaderboardAd(advertisement!!)
        } else {
            fragment.hideLeaderboardAd()
        }
    }
}
