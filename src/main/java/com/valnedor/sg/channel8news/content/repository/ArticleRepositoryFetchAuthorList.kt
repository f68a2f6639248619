/*
 * Fetches authors concurrently: one async request per ID, then each is awaited in ID order, so the
 * result keeps input order minus failed or empty lookups.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.network.response.AuthorResponse

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * fetch the authors from the given list of [authorIds]. Authors whose request
 * fails are left out.
 */
suspend fun ArticleRepository.fetchAuthor(
    authorIds: List<String>?
): List<AuthorResponse> = coroutineScope {
    if (authorIds == null)
        return@coroutineScope emptyList()

    return@coroutineScope authorIds.map {
        async {
            try {
                storyService.getAuthor(it)?.firstOrNull()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so scope cancellation still works; any other exception
                // becomes null.
                throw e
            } catch (e: Exception) {
                null
            }
        }
    }.mapNotNull {
        try {
            it.await()
        } catch (e: Exception) {
            null
        }
    }
}
