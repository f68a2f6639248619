/*
 * Gson-mapped block of items; applying a font variant returns a copy with each item rewritten and
 * the id unchanged.
 */
package com.valnedor.sg.channel8news.content.model

import com.google.gson.annotations.SerializedName
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant

data class Data(

    @SerializedName("id")
    val id: String?,

    @SerializedName("items")
    val items: List<Item>?
) : FontVariable<Data> {

    override fun applyFontVariant(fontVariant: FontVariant): Data {

        // A null item list stays null, so no empty list is created.
        return copy(
            items = items?.map {
                it.applyFontVariant(fontVariant)
            }
        )
    }
}
