/*
 * Replaces all stored bookmarks with the given list.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.database.entities.BookmarkEntity

internal class LoadBookmarksAction(
    private val repository: BookmarkRepository,
    private val bookmarks: List<BookmarkEntity>?
) {
    suspend operator fun invoke(): List<Long>? {
        // Deletion runs even when bookmarks is null, so a null list leaves the table empty and the
        // result is null.
        repository.bookmarkDao.deleteAll()

        return bookmarks?.let {
            repository.bookmarkDao.insert(it)
        }
    }
}
