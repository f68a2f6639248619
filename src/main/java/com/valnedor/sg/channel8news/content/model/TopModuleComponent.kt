package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItem
import com.valnedor.sg.channel8news.ui.main.home.adapter.LandingItemAttribute
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModule
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleStory
import com.valnedor.sg.channel8news.ui.main.home.adapter.TopModuleVibesStory
import com.valnedor.sg.channel8news.utils.applyFontVariant
import com.valnedor.sg.channel8news.utils.isDarkMode

/**
 * The "top_module" list: one horizontal TopModule row of banner stories (the vibes form in dark mode).
 */
class TopModuleComponent(
    uuid: String,
    label: String?,
    labelDisplay: Boolean,
    val stories: List<Story> = emptyList(),
    networkCode: String?,
    adUnit1: String?,
    adUnit2: String?,
    val screenMode: String,
    textSize: TextSize
) : BaseListComponent<Story>(uuid, label, labelDisplay, stories, networkCode, adUnit1, adUnit2, textSize) {

    override fun applyFontVariant(fontVariant: FontVariant): Component {
        return TopModuleComponent(
            uuid, label.applyFontVariant(fontVariant), labelDisplay,
            stories.map { it.applyFontVariant(fontVariant) }, networkCode, adUnit1, adUnit2, screenMode, textSize
        )
    }

    override fun toLandingItems(landingItemAttribute: LandingItemAttribute, textSize: TextSize): List<LandingItem> {
        if (stories.isEmpty()) return emptyList()
        val attribute = landingItemAttribute.copy(screenMode = screenMode)
        val items = stories.map {
            if (screenMode.isDarkMode()) TopModuleVibesStory(it, attribute) else TopModuleStory(it, attribute)
        }
        return listOf(TopModule(uuid, items, attribute))
    }
}
