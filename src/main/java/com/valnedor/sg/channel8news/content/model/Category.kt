/*
 * Holds a content category whose fields default to empty strings, with screenMode defaulting to
 * light. applyFontVariant returns a copy with only name and description passed through the font
 * variant conversion.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.content.model.enumclass.ScreenMode
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class Category(
    val id: String = "",
    val uuid: String? = "",
    val url: String? = "",
    val name: String? = "",
    val nameEnglish: String? = "",
    val imageUrl: String? = "",
    val description: String? = "",
    @ScreenMode
    val screenMode: String? = "light"
) : FontVariable<Category> {
    override fun applyFontVariant(fontVariant: FontVariant): Category {
        return copy(
            name = name.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant)
        )
    }

    val themeBasedName: String get() {
        return if (isNotVibes()) name.orEmpty() else nameEnglish.orEmpty()
    }

    fun getTitle(): String? {
        return name ?: nameEnglish
    }

    fun isNotVibes(): Boolean {
        // Only a screenMode of dark, in any letter case, counts as vibes and makes themeBasedName
        // show nameEnglish. Null, empty or any other mode shows name.
        return screenMode.isNullOrEmpty() || screenMode.lowercase() != "dark"
    }

    fun isSoYoung(): Boolean {
        return !screenMode.isNullOrEmpty() && screenMode.lowercase() == "green"
    }
}
