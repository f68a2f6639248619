/*
 * Holds one titled block of items with a view mode. Applying a font variant returns a new copy in
 * which the title and every item have the variant applied.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class CIAData(
    val id: String,
    val title: String = "",
    val viewMode: String,
    val itemList: List<CIADataItem> = emptyList(),
): FontVariable<CIAData>{
    override fun applyFontVariant(fontVariant: FontVariant): CIAData {
        return copy(
            title = title.applyFontVariant(fontVariant),
            itemList = itemList.map { it.applyFontVariant(fontVariant) }
        )
    }
}
