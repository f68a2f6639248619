package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem

/**
 * Tells whether the fetched TTS playlist has any items.
 */
internal class FindPlaylistForSourceFilter {
    /**
     * An empty list yields false, so no playlist counts as found.
     */
    suspend operator fun invoke(list: List<TtsPlaylistItem>) = list.isNotEmpty()
}
