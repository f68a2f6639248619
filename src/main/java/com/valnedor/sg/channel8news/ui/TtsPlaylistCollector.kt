package com.valnedor.sg.channel8news.ui

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the TTS playlist map (one entry per category, with the given category's entry rebuilt) and syncs the player.
 */
internal class TtsPlaylistCollector(
    private val activity: MainActivity,
) : FlowCollector<Triple<List<TtsPlaylistItem>, TextSize, String>> {

    override suspend fun emit(value: Triple<List<TtsPlaylistItem>, TextSize, String>) {
        val (items, _, category) = value
        val playlists = items.groupBy { it.categoryEnglish }
            .toMutableMap()
            .apply {
                // Guarantees a key for the screen category even when no item matches, where
                // groupBy would leave it out; that entry is then an empty list.
                put(category, items.filter { it.categoryEnglish == category })
            }

        activity.binding.ttsPlayerView.setPlaylists(
            screenName = category,
            playlists = HashMap(playlists),
        )
    }
}
