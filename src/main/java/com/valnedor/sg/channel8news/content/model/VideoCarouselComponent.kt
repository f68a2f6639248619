/*
 * A landing-page component for a carousel of short videos that extends the generic list component.
 * It keeps its own copies of the list, view-more URL and screen mode, because the base class
 * receives only the shared fields. Its two overrides either rebuild the component with
 * font-adjusted text or expand it into landing items.
 */
package com.valnedor.sg.channel8news.content.model

import androidx.annotation.Keep
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.VideoCarouselList
import com.valnedor.sg.channel8news.utils.applyFontVariant

@Keep
class VideoCarouselComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val shortsVideos: List<ShortsVideo>,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    private val viewMoreUrl: String?,
    private val screenMode: String,
    textSize: TextSize,
) : BaseListComponent<ShortsVideo>(
    uuid = uuid,
    label = label,
    labelDisplay = labelDisplay,
    list = shortsVideos,
    networkCode = networkCode,
    adUnit1 = adUnit1,
    adUnit2 = adUnit2,
    textSize = textSize,
) {

    /**
     * Builds a new component instead of calling copy, so every constructor argument has to be
     * passed again; a field added to the constructor must also be added here. Only label and each
     * short's title are transformed.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component =
        VideoCarouselComponent(
            uuid,
            label.applyFontVariant(fontVariant),
            labelDisplay,
            shortsVideos.map{ it.copy(title = it.title.applyFontVariant(fontVariant)) },
            networkCode,
            adUnit1,
            adUnit2,
            viewMoreUrl,
            screenMode,
            textSize
        )

    /**
     * An empty shorts list yields no items, so no carousel row appears. Otherwise it yields
     * exactly one VideoCarouselList. Inside this method the textSize parameter shadows the
     * inherited property, so the caller's size is what each short and the row receive, and the
     * component's screenMode replaces the one in the given attribute.
     */
    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> =
        if (shortsVideos.isEmpty()) emptyList() else listOf(
            VideoCarouselList(
                uuid,
                labelDisplay,
                label,
                shortsVideos.map { it.copy(textSize = textSize)},
                landingItemAttribute.copy(screenMode = screenMode),
                viewMoreUrl,
                textSize,
            ),
        )
}
