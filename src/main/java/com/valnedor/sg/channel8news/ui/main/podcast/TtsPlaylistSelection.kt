/*
 * Pairs a TTS playlist item with its category position, compared by value.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem

data class TtsPlaylistSelection(
    val item: TtsPlaylistItem,
    val categoryPosition: Int
)
