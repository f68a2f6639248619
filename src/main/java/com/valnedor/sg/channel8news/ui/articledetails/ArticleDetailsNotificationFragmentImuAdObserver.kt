/*
 * Shows each new IMU advertisement in the notification article fragment when the current article
 * allows ads, and passes no web URL to the fragment.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.domain.model.ImuAdvertisement

internal class ArticleDetailsNotificationFragmentImuAdObserver(
        private val model: ArticleDetailsViewModel,
        private val fragment: ArticleDetailsNotificationFragment
) : Observer<ImuAdvertisement> {
    override fun onChanged(advertisement: ImuAdvertisement) {
        // A missing article or a null shouldShowAds counts as false and hides the ad.
        if (model.article.value?.shouldShowAds == true) {
            fragment.showImuAd(advertisement!!)
        } else {
            fragment.hideImuAd()
        }
    }
}
