/*
 * Rebuilds a landing list so that IMU ads follow every (adsPlacementOffset - 1)th ad-countable
 * item instead of their feed positions. Existing IMU ads are reordered by the ordinal in their ad
 * unit id and placed slot by slot. Once they run out, copies of the highest-numbered ad carry the
 * next ordinals.
 */
package com.valnedor.sg.channel8news.ui.main.home.tab

import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.ui.main.home.adapter.ImuAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem

object LandingAdPlacementPolicy {

    fun placeImuAds(
        landingItems: List<LandingItem>,
        adsPlacementOffset: Int
    ): List<LandingItem> {
        val nonImuItems = landingItems.filter { it !is ImuAd }
        val sourceImuAds = landingItems.filterIsInstance<ImuAd>()
        val homepageImuAds = withHomepageImuHierarchy(sourceImuAds)
        val highestNumberedImuAd = homepageImuAds.highestNumberedImuAd()
        val firstAdCountableIndex = nonImuItems.indexOfFirst { it.isAdCountable }

        // With no ad-countable item, or an offset of 1 or less (a zero or negative modulus), every
        // IMU ad is dropped.
        if (firstAdCountableIndex < 0 || adsPlacementOffset - 1 <= 0) {
            return nonImuItems
        }

        val placedItems = mutableListOf<LandingItem>()
        // Items ahead of the first ad-countable item are kept unchanged and never get an ad.
        placedItems.addAll(nonImuItems.subList(0, firstAdCountableIndex))

        var adCountableIndex = 0
        // One above the highest ordinal, e.g. imu1 and imu2 give 3 for the first copy; null when
        // nothing is numbered, so no copies are made.
        var generatedImuAdOrdinal = highestNumberedImuAd
            ?.let { extractImuOrdinal(it.adContent.adUnitId) }
            ?.plus(1)
        var imuSlotIndex = 0

        for (item in nonImuItems.subList(firstAdCountableIndex, nonImuItems.size)) {
            placedItems.add(item)

            if (item.isAdCountable) {
                // With offset 4, an ad follows the 3rd, 6th, 9th ad-countable items.
                adCountableIndex++
                if (adCountableIndex % (adsPlacementOffset - 1) == 0) {
                    // Use the source IMU ads first, then copies of the highest numbered one with increasing ordinals
                    val imuAd = homepageImuAds.getOrNull(imuSlotIndex)
                        ?: highestNumberedImuAd?.copyForImuOrdinal(generatedImuAdOrdinal)

                    imuAd?.let {
                        placedItems.add(it)
                        // Only a generated copy moves the ordinal on.
                        if (imuSlotIndex >= homepageImuAds.size) {
                            generatedImuAdOrdinal = generatedImuAdOrdinal?.plus(1)
                        }
                    }
                    // The slot is used up even when no ad was placed.
                    imuSlotIndex++
                }
            }
        }

        return placedItems
    }

    // Numbered IMU ads are reordered by ordinal within the slots they occupied; unnumbered ads keep their place.
    private fun withHomepageImuHierarchy(ads: List<ImuAd>): List<ImuAd> {
        // Example: [imu3, unnumbered, imu1] becomes [imu1, unnumbered, imu3]; equal ordinals keep
        // their source order.
        val numberedEntries = ads
            .mapIndexedNotNull { index, ad ->
                extractImuOrdinal(ad.adContent.adUnitId)?.let { ordinal ->
                    NumberedImuAd(sourceIndex = index, ordinal = ordinal, ad = ad)
                }
            }
            .sortedWith(compareBy<NumberedImuAd> { it.ordinal }.thenBy { it.sourceIndex })

        var numberedAdIndex = 0
        return ads.map { ad ->
            if (extractImuOrdinal(ad.adContent.adUnitId) == null) {
                ad
            } else {
                val prioritizedAd = numberedEntries[numberedAdIndex].ad
                numberedAdIndex++
                prioritizedAd
            }
        }
    }

    private fun List<ImuAd>.highestNumberedImuAd(): ImuAd? {
        // Unnumbered ads rank as Int.MIN_VALUE, and takeIf gives null when none has an ordinal.
        return maxWithOrNull(
            compareBy<ImuAd> { ad ->
                extractImuOrdinal(ad.adContent.adUnitId) ?: Int.MIN_VALUE
            }
        )?.takeIf { extractImuOrdinal(it.adContent.adUnitId) != null }
    }

    private fun ImuAd.copyForImuOrdinal(ordinal: Int?): ImuAd? {
        val replacementOrdinal = ordinal ?: return null
        val replacementAdUnitId = imuPathSegmentRegex.replaceFirst(
            adContent.adUnitId,
            "/imu$replacementOrdinal/"
        )

        // An id without a plain /imuN/ segment, e.g. imu_2, stays unchanged, so no copy is made.
        if (replacementAdUnitId == adContent.adUnitId) {
            return null
        }

        return copy(
            adContent = adContent.copy(adUnitId = replacementAdUnitId)
        )
    }

    private fun extractImuOrdinal(adUnitId: String): Int? {
        // Lowercase imu, optional -, _ or space, then digits, bounded by string ends or
        // non-alphanumerics; digits too large for Int give null.
        return imuOrdinalRegex.find(adUnitId)
            ?.groupValues
            ?.getOrNull(1)
            ?.toIntOrNull()
    }

    private val imuOrdinalRegex =
        Regex("(?:^|[^a-z0-9])imu[-_ ]*(\\d+)(?=$|[^a-z0-9])")

    private val imuPathSegmentRegex =
        Regex("/imu\\d+/")

    data class NumberedImuAd(
        val sourceIndex: Int,
        val ordinal: Int,
        val ad: ImuAd
    )
}
