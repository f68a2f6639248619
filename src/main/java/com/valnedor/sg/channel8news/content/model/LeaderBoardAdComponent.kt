/*
 * Wraps ad content as a component whose only landing item is a LeaderBoardAd carrying the given
 * attribute and text size.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.LeaderBoardAd

data class LeaderBoardAdComponent(private val adContent: AdContent) : Component {

    /**
     * These overrides are constants, so every instance reports an empty uuid and no label, network
     * code or ad units.
     */
    override val uuid: String = ""
    override val label: String? = null
    override val labelDisplay: Boolean = false
    override val networkCode: String? = null
    override val adUnit1: String? = null
    override val adUnit2: String? = null

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        return listOf(LeaderBoardAd(adContent = adContent, landingItemAttribute = landingItemAttribute, textSize = textSize))
    }

    /**
     * The ad has no text to restyle, so the same instance is returned.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = this
}
