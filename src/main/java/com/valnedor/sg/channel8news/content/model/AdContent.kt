/*
 * Describes one ad slot: its unit id, targeting parameters and styling, plus mutable flags for
 * loaded, blocked and collapsed states and a slot for its AdManagerAdView.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valnedor.sg.channel8news.content.model.enumclass.AdType
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/**
 * Only adUnitId is required; screenMode defaults to "light" and textSize to MEDIUM.
 */
data class AdContent(
    val adUnitId: String,
    val adType: AdType? = null,
    val id: String? = null,
    val uuid: String? = null,
    val customParam: Map<String, Any>? = null,
    val sizes: String? = null,
    val screenMode: String = "light",
    val color: Int? = null,
    val textSize: TextSize = TextSize.MEDIUM,
    var isLoaded: Boolean = false,
    var isBlocked: Boolean = false,
    var collapseAd: Boolean = false,
    var adView: AdManagerAdView? = null
)
