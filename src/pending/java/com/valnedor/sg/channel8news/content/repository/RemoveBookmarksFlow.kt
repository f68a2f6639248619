/*
 * Deletes bookmarks chosen by entity id and reports through the collector, emitting Loading first
 * and then one outcome. Blank ids are dropped, the current bookmarks are fetched and cached on the
 * repository, and the ids are matched against them. The matches go in one deletion request through
 * ssoAuthMediator. The bookmark list is refreshed before Success is emitted.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.model.wrapper.Resource
import com.valnedor.sg.channel8news.content.network.request.BookmarkRequest
import com.valnedor.sg.channel8news.content.network.response.SimpleResponse
import java.util.concurrent.CancellationException
import unnamed.cq3

internal suspend fun BookmarkRepository.removeBookmarksFlow(
    entityIds: Set<String>,
    flowCollector: cq3<Resource<Boolean>>
) {
    flowCollector.emit(Resource.Loading())
    try {
        // For example, {"a", " "} leaves {"a"}, while {" ", ""} leaves nothing and ends with an
        // error before any fetch.
        val selectedIds = entityIds
            .filterNot { it.isBlank() }
            .toSet()
        if (selectedIds.isEmpty()) {
            flowCollector.emit(Resource.Error(IllegalArgumentException("No bookmarks selected"), null))
            return
        }

        val fetchResult = fetchAvailableBookmarks()
        // A Loading result counts as usable, and null data becomes an empty list that then fails
        // the availability check.
        val availableBookmarks = when (fetchResult) {
            is Resource.Success -> fetchResult.data
            is Resource.Error -> {
                flowCollector.emit(
                    Resource.Error(
                        fetchResult.error,
                        null,
                        fetchResult.responseCode
                    )
                )
                return
            }

            is Resource.Timeout -> {
                flowCollector.emit(Resource.Timeout())
                return
            }

            is Resource.Loading -> fetchResult.data.orEmpty()
        }

        // The cache is replaced before matching, so it changes even when the removal later fails.
        bookmarkResponseList = availableBookmarks

        // Ids with no matching bookmark are skipped silently.
        val selectedBookmarks = availableBookmarks.filter { bookmark ->
            bookmark.entityId in selectedIds
        }
        if (selectedBookmarks.isEmpty()) {
            flowCollector.emit(Resource.Error(IllegalStateException("Selected bookmarks are not available"), null))
            return
        }

        val bookmarkRequest = BookmarkRequest(
            bookmark = BookmarkRequest.Bookmarks(
                bookmarks = selectedBookmarks.map { bookmark ->
                    BookmarkRequest.Bookmarks.Bookmark(
                        uuid = bookmark.uuid,
                        entityUuid = bookmark.entityId,
                        entityType = "article",
                        isDeleted = true
                    )
                }
            )
        )

        // The update runs through the SSO mediator; a missing body counts as an empty response
        val response = ssoAuthMediator.getSSOResult {
            updateBookmarkResult(bookmarkRequest)
        }.availableData ?: SimpleResponse()

        // Any status other than 200 is reported with the response message.
        if (response.status != 200) {
            flowCollector.emit(Resource.Error(Exception(response.message), null))
            return
        }

        // Success is emitted only after this refresh returns.
        fetchAndUpdateBookmark()
        flowCollector.emit(Resource.Success(true))
    } catch (t: Throwable) {
        // Cancellation is rethrown so that it propagates instead of being emitted as an Error.
        if (t is CancellationException) {
            throw t
        } else {
            flowCollector.emit(Resource.Error(t, null))
        }
    }
}
