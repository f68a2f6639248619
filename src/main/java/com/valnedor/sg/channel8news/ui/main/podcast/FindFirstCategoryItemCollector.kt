/*
 * Flow collector that reduces each incoming playlist list to one item, the first whose
 * categoryEnglish matches the selected category.
 */
package com.valnedor.sg.channel8news.ui.main.podcast

import com.valnedor.sg.channel8news.content.model.TtsPlaylistItem
import kotlinx.coroutines.flow.FlowCollector

internal class FindFirstCategoryItemCollector<T>(
    private val downstream: FlowCollector<TtsPlaylistItem?>,
    private val selectedCategory: String
) : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    val list = value as List<TtsPlaylistItem>
                    // The first match wins: for [A "News", B "News"] and "News", A is sent. An
                    // empty list or no match sends null.
                    return downstream.emit(list.firstOrNull { it.categoryEnglish == selectedCategory })
                }
            }
