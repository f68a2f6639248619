package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the playlist items whose categoryEnglish equals [source].
 */
internal class PodcastViewModelFindPlaylistForSource2InlinedMap12<T>(
    private val `$this_map`: FlowCollector<List<TtsPlaylistItem>>,
    private val `$source`: String
) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    val list = value as List<TtsPlaylistItem>
                    // A new list per emission, so an empty input or no match emits an empty list.
                    val destination = ArrayList<TtsPlaylistItem>()
                    for (element in list) {
                        val it = element
                        // Keeps input order and every matching duplicate.
                        if (it.categoryEnglish == `$source`) destination.add(element)
                    }
                    return `$this_map`.emit(destination)
                }
            }
