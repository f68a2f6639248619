/*
 * Pairs the menu, with the font variant applied to each item, with the given text size.
 */
package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.HomeMenu
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

/**
 * map builds a new list, so the Pair's first element is a List and not the input ArrayList.
 */
private fun homeMenuListWithTxtSize(
    menu: ArrayList<HomeMenu>,
    textSize: TextSize,
    fontVariant: FontVariant
) = menu.map { item -> item.applyFontVariant(fontVariant) } to textSize
