/*
 * Flow wrapper that sends each upstream playlist list through FindPlaylistForSourceCollector, so
 * collectors receive only the items in the given source category.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FindPlaylistForSourceFlow(
    private val upstream: Flow<List<TtsPlaylistItem>>,
    private val source: String
) : Flow<List<TtsPlaylistItem>> {
                override suspend fun collect(collector: FlowCollector<List<TtsPlaylistItem>>) {
                    // Each collect call starts a new collection of upstream, and there is one
                    // filtered list per upstream list.
                    upstream.collect(FindPlaylistForSourceCollector<List<TtsPlaylistItem>>(collector, source))
                }
            }
