/*
 * Turns a flow of Story lists into a flow of BookmarkStory lists; nothing runs until collect is
 * called, and each collect call starts one upstream collection.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.ui.bookmark.adapter.BookmarkStory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkStoryFlow(
    private val upstream: Flow<List<Story>>
) : Flow<List<BookmarkStory>> {
    override suspend fun collect(collector: FlowCollector<List<BookmarkStory>>) {
        upstream.collect(BookmarkStoryCollector(collector))
    }
}
