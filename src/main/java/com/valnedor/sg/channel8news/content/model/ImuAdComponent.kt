/*
 * Wraps an AdContent as a Component so an ad can be placed among the other landing components. It
 * always turns into a single ImuAd item and is not changed by font variants.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.ImuAd
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

class ImuAdComponent (private val adContent: AdContent) :
    Component {
    override val uuid: String = ""
    override var label: String? = null
        private set
    override var labelDisplay: Boolean = false
        private set
    override var networkCode: String? = null
        private set
    override var adUnit1: String? = null
        private set
    override var adUnit2: String? = null
        private set

    /**
     * Returns a one-element list. The textSize argument is not used, and landingItemAttribute is
     * passed straight to the ImuAd.
     */
    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> = listOf(ImuAd(adContent, landingItemAttribute = landingItemAttribute))

    override fun applyFontVariant(fontVariant: FontVariant): ImuAdComponent = this
}
