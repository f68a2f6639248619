/*
 * Describes one program entry read from JSON, with hyphenated and snake_case keys mapped onto
 * Kotlin names through SerializedName; its font-variant method builds a restyled copy for display.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class SingleProgramDetailObject(
    @SerializedName("data-theme")
    val dataTheme: String? = null,

    val description: String? = null,

    @SerializedName("english_name")
    val englishName: String? = null,

    @SerializedName("field_release_date_export")
    val fieldReleaseDateExport: String? = null,

    val image: Image? = null,

    val name: String? = null,

    val nid: String? = null,

    val tid: String? = null,

    @SerializedName("link")
    val link: String? = null,

    val uuid: String? = null
) : FontVariable<SingleProgramDetailObject> {
    override fun applyFontVariant(fontVariant: FontVariant): SingleProgramDetailObject {
        // The data-class copy returns a new object in which only name, description and image pass
        // through the variant; englishName and every other field carry over unchanged, and a null
        // field stays null because of the safe calls.
        return copy(
            name = name?.applyFontVariant(fontVariant),
            description = description?.applyFontVariant(fontVariant),
            image = image?.applyFontVariant(fontVariant)
        )
    }
}
