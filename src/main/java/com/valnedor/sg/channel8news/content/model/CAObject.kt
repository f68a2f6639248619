/*
 * Models one listing entry read by Gson, with its image and category exports, and produces
 * font-adjusted copies that cascade into the nested image.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CAObject(
    val name: String,
    val tid: String,
    @SerializedName("english_name")
    val englishName: String? = null,
    @SerializedName("image")
    val caItemImage: CAItemImage? = null,
    val description: String? = null,
    @SerializedName("field_release_date_export")
    val fieldReleaseDateExport: String? = null,
    @SerializedName("data-Theme")
    val dataTheme: String? = null,
    val nid: String? = null,
    @SerializedName("field_category_export")
    val fieldCategoryExport: List<FieldCategoryExport>? = listOf()
): FontVariable<CAObject> {
    override fun applyFontVariant(fontVariant: FontVariant): CAObject {
        // Name, description and the image's own text change; a null image stays null, and the
        // release date, theme, ids and categories are kept.
        return copy(
            name = name.applyFontVariant(fontVariant),
            description = description.applyFontVariant(fontVariant),
            caItemImage = caItemImage?.applyFontVariant(fontVariant)
        )
    }
}
