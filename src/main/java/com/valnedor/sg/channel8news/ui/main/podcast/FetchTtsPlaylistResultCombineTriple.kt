/*
 * Bundles a TTS playlist list, an optional text size and an optional source string into one
 * Triple, changing none of them.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize

fun fetchTtsPlaylistResultCombineTriple(
    list: List<TtsPlaylistItem>,
    size: TextSize?,
    source: String?
): Triple<List<TtsPlaylistItem>, TextSize?, String?> = Triple(list, size, source)
