/*
 * Passes every playlist emission the repository produces for one font variant into the given
 * collector, suspending until that repository flow completes.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PlaylistItemsFlatMap(
    private val model: PodcastViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<TtsPlaylistItem>?>,
        it: FontVariant
    ) {
        collector.emitAll(model.podcastRepository.getPlaylistItems(it))
    }
}
