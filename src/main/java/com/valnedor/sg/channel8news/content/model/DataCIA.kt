/*
 * Gson-mapped block of items with an optional layout config, a site and a slot count; applying a
 * font variant returns a copy with the items and layout config rewritten.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class DataCIA(

    @SerializedName("id")
    val id: String?,

    @SerializedName("items")
    val items: List<ItemCIA>?,

    @SerializedName("layoutConfig")
    val layoutConfig: LayoutConfigCIA? = null,

    @SerializedName("site")
    val site: String?,

    @SerializedName("slotCount")
    val slotCount: Int?,

    var ciaWidgetId: String? = "",

    ) : FontVariable<DataCIA> {

    override fun applyFontVariant(fontVariant: FontVariant): DataCIA {
        return copy(
            items = items?.map {
                it.applyFontVariant(fontVariant)
            },
            layoutConfig = layoutConfig?.applyFontVariant(fontVariant)
        )
    }

}
