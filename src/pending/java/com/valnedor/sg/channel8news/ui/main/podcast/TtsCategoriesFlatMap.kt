/*
 * Passes the repository's TTS categories for the pair's font variant into the collector, ignoring
 * the pair's string and suspending until the repository flow completes.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsCategoryItem
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class TtsCategoriesFlatMap(private val model: PodcastViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<TtsCategoryItem>>,
        podcastTextSize: Pair<String, FontVariant?>
    ) {
        collector.emitAll(model.podcastRepository.getTtsCategories(podcastTextSize.second))
    }
}
