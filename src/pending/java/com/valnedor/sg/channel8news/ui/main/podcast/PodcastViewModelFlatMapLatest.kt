/*
 * Forwards every emission of the repository's realtime category preview flow for the given font
 * variant into the calling flow collector.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.ui.fontsize.FontVariant
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<List<MediaCategoryPodcasts>>.emitRealtimeCategoryPreviews(
    repository: PodcastRepository,
    variant: FontVariant
) {
    emitAll(repository.getRealtimeCategoryPreviewMap(variant))
}
