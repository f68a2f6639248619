/*
 * Wraps a single LiveStream as a list component, handing it to the base class as a one-element
 * list. A font change builds a new component, and conversion to landing items yields one
 * LiveStreamItem or none.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.LiveStreamItem
import com.valnedor.sg.channel8news.utils.applyFontVariant

class LiveStreamComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val liveStream: LiveStream,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<LiveStream>(
    uuid,
    label,
    labelDisplay,
    listOf(liveStream),
    networkCode,
    adUnit1,
    adUnit2,
    textSize
) {
    /**
     * The label and the stream are both restyled, while uuid, ad fields and textSize carry over
     * unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return LiveStreamComponent(
            uuid,
            label.applyFontVariant(fontVariant),
            labelDisplay,
            liveStream.applyFontVariant(fontVariant),
            networkCode,
            adUnit1,
            adUnit2,
            textSize
        )
    }

    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        // A stream whose mid is 0 yields an empty list.
        return if (liveStream.mid != 0) {
            // This mutates the shared LiveStream object, so the base list's element sees the new
            // textSize too.
            liveStream.textSize = textSize
            listOf(LiveStreamItem(liveStream, landingItemAttribute, textSize))
        } else {
            listOf()
        }
    }
}
