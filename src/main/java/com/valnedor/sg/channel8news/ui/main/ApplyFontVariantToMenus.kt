/*
 * Rebuilds every home menu with the given font variant through applyFontVariant and pairs the new
 * list with the text size, which passes through unchanged.
 */
package com.valnedor.sg.channel8news.ui.main

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

internal fun applyFontVariantToMenus(
    menus: ArrayList<HomeMenu>,
    fontScale: TextSize,
    fontVariant: FontVariant,
): Pair<List<HomeMenu>, TextSize> {
    val updated = menus.map { it.applyFontVariant(fontVariant) }
    return updated to fontScale
}
