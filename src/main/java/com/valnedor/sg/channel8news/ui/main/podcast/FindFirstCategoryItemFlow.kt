/*
 * Flow wrapper that sends each list from the upstream flow through FindFirstCategoryItemCollector,
 * yielding one nullable item per list.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindFirstCategoryItemFlow(
    private val upstream: Flow<List<TtsPlaylistItem>>,
    private val selectedCategory: String
) : Flow<TtsPlaylistItem?> {
                override suspend fun collect(collector: FlowCollector<TtsPlaylistItem?>) {
                    // Each collect call starts a new collection of upstream, and finishes when
                    // upstream finishes.
                    upstream.collect(FindFirstCategoryItemCollector<List<TtsPlaylistItem>>(collector, selectedCategory))
                }
            }
