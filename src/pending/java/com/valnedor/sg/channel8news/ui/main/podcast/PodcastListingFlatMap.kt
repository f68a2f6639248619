/*
 * Passes the repository's podcast listing for the pair's font variant into the collector; the
 * pair's string is ignored, and a null variant is handed on unchanged.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.PodcastListing
import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class PodcastListingFlatMap(private val model: PodcastViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<PodcastListing?>,
        podcastTextSize: Pair<String, FontVariant?>
    ) {
        collector.emitAll(model.podcastRepository.getPodcastListing(podcastTextSize.second))
    }
}
