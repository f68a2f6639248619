/*
 * Presents a BookmarkEntity-list flow as a Story-list flow; collecting it collects upstream
 * through BookmarkEntityCollector, which needs the repository to read the text size.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import com.valnedor.sg.channel8news.content.model.Story
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkEntityFlow(
    private val upstream: Flow<List<BookmarkEntity>>,
    private val repository: BookmarkRepository
) : Flow<List<Story>> {
    override suspend fun collect(collector: FlowCollector<List<Story>>) {
        upstream.collect(BookmarkEntityCollector(collector, repository))
    }
}
