/*
 * Builds the final landing item list for a fragment in three steps: arrange the groups, optionally
 * seed a template IMU ad, then let LandingAdPlacementPolicy.placeImuAds insert ads at an offset.
 * With article-module placement on, the groups go through LandingArticleModulePlacementPolicy and
 * the offset is fixed at 11, whatever adsPlacementOffset the caller passes. Otherwise the groups'
 * items are concatenated in order, headerItems are left out, and the caller's offset is used.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.main.home.adapter.ImuAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

internal object LandingItemsForFragmentPolicy {

    private const val REALTIME_ARTICLE_ADS_PLACEMENT_OFFSET = 11
    private const val REALTIME_IMU_TEMPLATE_AD_UNIT =
        "/0000/example_android/imu1/homepage/na/na"

    fun place(
        groups: List<LandingItemGroup>,
        isArticleModulePlacementEnabled: Boolean,
        adsPlacementOffset: Int,
        shouldSeedRealtimeImuTemplate: Boolean = false
    ): List<LandingItem> {
        val baseItems =
            if (isArticleModulePlacementEnabled) {
                LandingArticleModulePlacementPolicy.place(groups)
            } else {
                ArrayList<LandingItem>().apply {
                    groups.forEach { addAll(it.items) }
                }
            }
        val placementOffset =
            if (isArticleModulePlacementEnabled) {
                REALTIME_ARTICLE_ADS_PLACEMENT_OFFSET
            } else {
                adsPlacementOffset
            }
        // The template is appended at the end only when seeding is requested and no ImuAd is
        // already present, so at most one template is ever added.
        val itemsWithRealtimeAd =
            if (shouldSeedRealtimeImuTemplate) {
                if (baseItems.any { it is ImuAd }) {
                    baseItems
                } else {
                    baseItems + realtimeImuTemplate()
                }
            } else {
                baseItems
            }
        return LandingAdPlacementPolicy.placeImuAds(
            landingItems = itemsWithRealtimeAd,
            adsPlacementOffset = placementOffset
        )
    }

    private fun realtimeImuTemplate(): ImuAd {
        return ImuAd(
            adContent = AdContent(REALTIME_IMU_TEMPLATE_AD_UNIT),
            landingItemAttribute = LandingItemAttribute()
        )
    }
}
