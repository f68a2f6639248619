/*
 * Holds one topic's identifiers, links, image and text, and gives font-adjusted copies plus a
 * title that falls back to the English name.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

/**
 * Data model
 * Topic model
 */
data class Topic(
    val id: String = "",
    val uuid: String? = "",
    val url: String? = "",
    val name: String? = "",
    val nameEnglish: String? = "",
    val imageUrl: String? ="",
    val description: String? = "",
    var dataTheme: String? = ""
) : FontVariable<Topic> {
    /**
     * Returns a new Topic where only name and description go through applyFontVariant, while id,
     * URLs, image and dataTheme are copied unchanged.
     */
    override fun applyFontVariant(fontVariant: FontVariant) = this.copy(name = name.applyFontVariant(fontVariant), description = description.applyFontVariant(fontVariant))

    /**
     * Falls back to nameEnglish only when name is null, so a blank name still wins.
     */
    val title: String?
        get() = this.name ?: this.nameEnglish
}
