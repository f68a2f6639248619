/*
 * Converts each emitted list of BookmarkEntity rows into Story objects for the wrapped collector,
 * using the repository's text size.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity
import com.valnedor.sg.channel8news.content.mapper.toStory
import com.valnedor.sg.channel8news.content.model.Story
import kotlinx.coroutines.flow.FlowCollector

internal class BookmarkEntityCollector(
    private val collector: FlowCollector<List<Story>>,
    private val repository: BookmarkRepository
) : FlowCollector<List<BookmarkEntity>> {
    override suspend fun emit(value: List<BookmarkEntity>) {
        // The text size is read again for each entity on every emission, so a changed size applies
        // from the next emission on.
        collector.emit(value.map { it.toStory(repository.appManager.getTextSize()) })
    }
}
