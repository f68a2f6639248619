/*
 * Shows each new leaderboard advertisement in the article details fragment only when the view
 * model's current article has shouldShowAds set to true.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.domain.model.LeaderboardAdvertisement

internal class ArticleDetailsFragmentLeaderboardAdObserver(
    private val model: ArticleDetailsViewModel,
    private val fragment: ArticleDetailsFragment
) : Observer<LeaderboardAdvertisement> {
    override fun onChanged(advertisement: LeaderboardAdvertisement) {
        // No article loaded, or a null shouldShowAds, counts as false here and hides the
        // leaderboard.
        if (model.article.value?.shouldShowAds == true) {
            fragment.showLeaderboardAd(advertisement!!)
        } else {
            fragment.hideLeaderboardAd()
        }
    }
}
