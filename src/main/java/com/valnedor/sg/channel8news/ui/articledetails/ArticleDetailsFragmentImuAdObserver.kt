/*
 * Shows each new IMU advertisement, together with the article's web URL, in the article details
 * fragment when the loaded article allows ads, and hides it otherwise.
 */
package com.valnedor.sg.channel8news.ui.articledetails

import androidx.lifecycle.Observer
import com.valnedor.sg.channel8news.domain.model.ImuAdvertisement

internal class ArticleDetailsFragmentImuAdObserver(
    private val model: ArticleDetailsViewModel,
    private val fragment: ArticleDetailsFragment
) : Observer<ImuAdvertisement> {
    override fun onChanged(advertisement: ImuAdvertisement) {
        val article = model.article.value
        // A null article or a null shouldShowAds makes this comparison false, so the ad stays
        // hidden until an article that allows ads is loaded.
        if (article?.shouldShowAds == true) {
            fragment.showImuAd(advertisement!!, model.article.value!!.getWebUrl(null))
        } else {
            fragment.hideImuAd()
        }
    }
}
