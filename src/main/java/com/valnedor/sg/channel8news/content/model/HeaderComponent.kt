/*
 * Wraps a header response as a Component that always renders as exactly one landing item. Its
 * uuid, label, label display and ad fields are fixed as empty, false or null, so only the follow
 * state, the screen mode and the header response vary. A font change builds a new component with
 * the response restyled and the other two values kept.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.network.response.ComponentHeaderResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.HeaderComponentStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute

class HeaderComponent(
    private val isFollowing: Boolean,
    private val headerResponse: ComponentHeaderResponse,
    private val screenMode: String
) : Component {

    override val uuid = ""
    override val label: String? = null
    override val labelDisplay: Boolean = false
    override val adUnit1: String? = null
    override val adUnit2: String? = null
    override val networkCode: String? = null

    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // Builds one HeaderComponentStory and passes the attribute and text size through
        // unchanged.
        return listOf(
            HeaderComponentStory(
                isFollowing,
                screenMode,
                headerResponse,
                landingItemAttribute,
                textSize
            )
        )
    }

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return HeaderComponent(isFollowing,  headerResponse.applyFontVariant(fontVariant), screenMode)
    }
}
