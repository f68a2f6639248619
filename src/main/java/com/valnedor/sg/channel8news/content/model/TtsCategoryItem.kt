/*
 * Describes one text-to-speech category as an immutable value, and produces copies of it adjusted
 * for a font variant.
 */
package com.valnedor.sg.channel8news.content.model

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.utils.applyFontVariant

data class TtsCategoryItem(
    val tid: String,
    val uuid: String? = null,
    val chineseName: String? = null,
    val englishName: String? = null,
    val taxonomyLink: String? = null,
    val category: String? = null,
    val articlePreview: String? = null,
    val categoryIconOriginal: String? = null,
    val categoryIcon1x1: String? = null,
    val isRealTime: Boolean = false
) : FontVariable<TtsCategoryItem> {
    /**
     * Only chineseName goes through the variant. englishName and every other field are copied
     * unchanged, and a null Chinese name stays null.
     */
    override fun applyFontVariant(fontVariant: FontVariant): TtsCategoryItem {
        return copy(
            chineseName = chineseName?.applyFontVariant(fontVariant)
        )
    }
}
