/*
 * Bundles a TTS category list, an optional text size and an optional source string into one
 * Triple, changing none of them.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

fun fetchTtsCategoryResultCombineTriple(
    list: List<TtsCategoryItem>,
    size: TextSize?,
    source: String?
): Triple<List<TtsCategoryItem>, TextSize?, String?> = Triple(list, size, source)
