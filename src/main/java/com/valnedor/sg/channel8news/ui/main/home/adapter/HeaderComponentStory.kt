/*
 * Story header row: it wraps a ComponentHeaderResponse plus follow state and a screen mode, and
 * hands drawing to the view holder's displayHeaderStory.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.network.response.ComponentHeaderResponse
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class HeaderComponentStory(
    var isFollowIng: Boolean = false,
    val screenMode: String,
    val componentHeaderResponse: ComponentHeaderResponse,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute) {

    /**
     * Only the header response is transformed; isFollowIng, screenMode and textSize are carried
     * over unchanged by copy.
     */
    override fun applyFontVariant(fontVariant: FontVariant): HeaderComponentStory =
        copy(componentHeaderResponse = componentHeaderResponse.applyFontVariant(fontVariant))

    override val type: Int = R.layout.include_header_ca_detail

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayHeaderStory(this)
    }

    override fun sameAs(item: LandingItem): Boolean {
        // Identity is the header's uuid alone, so rows that differ only in follow state, screen
        // mode or text size still match.
        return item is HeaderComponentStory && this.componentHeaderResponse.uuid == item.componentHeaderResponse.uuid
    }
}
