/*
 * Wraps a microsite tab response and the selected tab id as a landing-page component that always
 * renders as a single story item. It has an empty uuid and no ad units, network code or label. A
 * font change builds a new wrapper from a restyled response and keeps the same selected tab.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.network.response.ComponentMicrositeTabResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.MicroSiteTabComponentStory

class MicroSiteTabsComponent(
    private val micrositeTabResponse: ComponentMicrositeTabResponse,
    private val selectedTabId: Int
) : Component {

    override val uuid: String
        get() = ""
    override val adUnit1: String?
        get() = null
    override val adUnit2: String?
        get() = null
    override val label: String?
        get() = null
    override val labelDisplay: Boolean
        get() = false
    override val networkCode: String?
        get() = null

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        // Both fields are read-only, so the restyled response goes into a new instance instead of
        // this one.
        return MicroSiteTabsComponent(micrositeTabResponse.applyFontVariant(fontVariant), selectedTabId)
    }

    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // The one item gets the whole response and the selected tab id.
        return listOf(
            MicroSiteTabComponentStory(micrositeTabResponse, selectedTabId, landingItemAttribute, textSize)
        )
    }
}
