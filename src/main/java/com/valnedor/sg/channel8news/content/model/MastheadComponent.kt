/*
 * Wraps one Masthead and its bundle list as a list component whose base list holds just that
 * masthead, and turns it into a single landing item for the home adapter. applyFontVariant builds
 * a new component instead of changing this one. toLandingItems reads only the first bundle to
 * choose which masthead item type is produced.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadScriptItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadVideoItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.MastheadYoutube
import com.valnedor.sg.channel8news.utils.applyFontVariant

class MastheadComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    private val masthead: Masthead,
    private val bundleList: List<MastBundle>,
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    textSize: TextSize
) : BaseListComponent<Masthead>(
    uuid,
    label,
    labelDisplay,
    listOf(masthead),
    networkCode,
    adUnit1,
    adUnit2,
    textSize
) {

    /**
     * Only the label and masthead text are converted; bundleList, ad settings and textSize pass
     * through unchanged, so bundle-driven items keep their text as given.
     */
    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return MastheadComponent(
            uuid = uuid,
            label = label.applyFontVariant(fontVariant),
            labelDisplay = labelDisplay,
            masthead = masthead.applyFontVariant(fontVariant),
            bundleList = bundleList,
            networkCode = networkCode,
            adUnit1 = adUnit1,
            adUnit2 = adUnit2,
            textSize = textSize
        )
    }

    override fun toLandingItems(
        landingItemAttribute: LandingItemAttribute,
        textSize: TextSize
    ): List<LandingItem> {
        val result = mutableListOf<LandingItem>()
        val bundle = bundleList.firstOrNull()

        // The first bundle's type decides how the masthead is shown; without a bundle the plain masthead is used
        result.addAll(
            when {
                // ignoreCase false makes the match case sensitive, so a bundle named "Video"
                // misses this branch and becomes a MastheadScriptItem; a null bundle or null
                // bundle name gives false here.
                bundle?.bundle.equals("video", false) ->
                    listOf(MastheadVideoItem(bundleList, landingItemAttribute, textSize))

                bundle?.bundle.equals("link_with_image", false) -> {
                    // The masthead's text is kept, but its image and link come from the bundle,
                    // even when those bundle values are null.
                    val content = masthead.copy(
                        imageUrl = bundle?.imageUrl,
                        linkUrl = bundle?.absoluteUrl
                    )
                    listOf(MastheadItem(content, landingItemAttribute, textSize))
                }

                bundle?.bundle.equals("youtube", false) ->
                    listOf(MastheadYoutube(bundleList, landingItemAttribute, textSize))

                bundle != null ->
                    listOf(MastheadScriptItem(bundleList, landingItemAttribute, textSize))

                else ->
                    listOf(MastheadItem(masthead, landingItemAttribute, textSize))
            }
        )

        // Every branch adds one list of one item, so the result always holds exactly one landing
        // item.
        return result
    }
}
