/*
 * Holds one banner slot's settings and converts them into the AdContent model that the ad
 * controller loads; DISABLED is a shared config with enabled off.
 */
package com.valnedor.sg.channel8news.ui.ads

import com.valnedor.sg.channel8news.content.model.AdContent
import com.valnedor.sg.channel8news.content.model.enumclass.AdType

data class AdBannerConfig(
    val adUnitId: String = "",
    val enabled: Boolean = true,
    val adType: AdType? = AdType.LEADERBOARD_AD,
    val sizes: String? = null,
    val isMrec: Boolean = false
) {
    /**
     * Copies only the unit id, type and sizes, so enabled and isMrec never reach AdContent.
     */
    internal fun toAdContent(): AdContent {
        return AdContent(
            adUnitId = adUnitId,
            adType = adType,
            sizes = sizes
        )
    }

    companion object {
        val DISABLED = AdBannerConfig(
            adUnitId = "",
            enabled = false
        )
    }
}
