/*
 * Builds a new BookmarkDataSource on each create() call and posts it to bookmarksDataSource, so
 * observers can reach the current source's searchError.
 */
package com.valnedor.sg.channel8news.content.datasource.bookmark

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.valnedor.sg.channel8news.content.model.Story
import com.valnedor.sg.channel8news.content.repository.BookmarkRepository

class BookmarkDataSourceFactory(private val bookmarkRepository: BookmarkRepository): DataSource.Factory<Int, Story>() {

    val bookmarksDataSource = MutableLiveData<BookmarkDataSource>()

    override fun create(): DataSource<Int, Story> {
        val searchDataSource =
            BookmarkDataSource(
                bookmarkRepository
            )
        // postValue allows create() to run off the main thread.
        bookmarksDataSource.postValue(searchDataSource)
        return searchDataSource
    }
}
