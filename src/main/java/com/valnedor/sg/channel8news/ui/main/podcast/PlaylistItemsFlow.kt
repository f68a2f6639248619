/*
 * Wraps the upstream triple flow so that each collect call collects upstream once through a new
 * PlaylistItemsCollector, which passes the capped playlist rows and their count to that caller's
 * collector; nothing runs until collect is called.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.PlaylistItem
import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.ui.fontsize.TextSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistItemsFlow(
    private val upstream: Flow<Triple<List<TtsPlaylistItem>, TextSize, String>>,
    private val limit: Int,
    private val podcastTheme: PodcastTheme,
    private val model: PodcastViewModel
) : Flow<Pair<List<PlaylistItem>, Int>> {
    override suspend fun collect(collector: FlowCollector<Pair<List<PlaylistItem>, Int>>) =
        upstream.collect(
            PlaylistItemsCollector<Triple<List<TtsPlaylistItem>, TextSize, String>>(
                collector,
                limit,
                podcastTheme,
                model
            )
        )
}
