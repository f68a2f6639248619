/*
 * Turns each upstream triple of TTS items, text size and selected category into a capped list of
 * playlist rows paired with a count, marking a row as playing when its audio id equals the view
 * model's current TTS id.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.PlaylistItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistItemsCollector<T>(
    private val downstream: FlowCollector<Pair<List<PlaylistItem>, Int>>,
    private val limit: Int,
    private val podcastTheme: PodcastTheme,
    private val model: PodcastViewModel
) : FlowCollector<Triple<List<TtsPlaylistItem>, TextSize, String>> {

    override suspend fun emit(value: Triple<List<TtsPlaylistItem>, TextSize, String>) {
        val (list: List<TtsPlaylistItem>, textSize, selectedCategory) = value
        val collect = list.filter {
            it.categoryEnglish == selectedCategory
        }
        // The count is taken before the cap, so 7 matches with a limit of 3 give 3 rows and 7, and
        // the playing flag is read only when a triple arrives.
        downstream.emit(collect.take(limit).map {
            PlaylistItem(
                it,
                textSize,
                podcastTheme,
                it.audioId == model.playTtsIdFlow.value
            )
        } to collect.size)
    }
}
