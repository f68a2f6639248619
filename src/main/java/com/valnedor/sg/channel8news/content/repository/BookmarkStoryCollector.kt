/*
 * Wraps each Story of every emitted list in a BookmarkStory and passes the new list to the wrapped
 * collector.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStory
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkStoryCollector(
    private val collector: FlowCollector<List<BookmarkStory>>
) : FlowCollector<List<Story>> {
    override suspend fun emit(value: List<Story>) {
        // Order and size are kept, so three stories give three wrappers.
        collector.emit(value.map { BookmarkStory(it) })
    }
}
