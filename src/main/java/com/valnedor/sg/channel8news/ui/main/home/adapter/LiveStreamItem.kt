/*
 * Wraps a LiveStream as a landing list entry. displayIn hands it back to the view holder's
 * displayLiveStreamItem, and type is the same layout id LiveStreamVH uses.
 */
package com.valnedor.sg.channel8news.ui.main.home.adapter

import com.valnedor.sg.channel8news.R
import com.valnedor.sg.channel8news.content.model.LiveStream
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

data class LiveStreamItem(
    val liveStream: LiveStream,
    override val landingItemAttribute: LandingItemAttribute,
    override var textSize: TextSize
) : LandingItem(landingItemAttribute, null) {
    override val type = R.layout.item_story_livestream


    /**
     * Returns a copy in which only liveStream is replaced; landingItemAttribute and textSize carry
     * over unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): LiveStreamItem {
        return copy(liveStream = liveStream.applyFontVariant(fontVariant))
    }

    override fun displayIn(viewHolder: LandingVH) {
        viewHolder.displayLiveStreamItem(this)
    }

    /**
     * Compares streams only, so items differing just in attribute or textSize count as the same.
     */
    override fun sameAs(item: LandingItem): Boolean {
        return item is LiveStreamItem && liveStream == item.liveStream
    }

}
