/*
 * Sends one bookmark update request through the repository's web service and returns the raw
 * Retrofit response.
 */
package com.valnedor.sg.channel8news.content.repository

import com.valnedor.sg.channel8news.content.network.request.BookmarkRequest
import com.valnedor.sg.channel8news.content.network.response.SimpleResponse
import retrofit2.Response

internal class UpdateBookmarkAction(
    private val repository: BookmarkRepository,
    private val request: BookmarkRequest
) {
    suspend operator fun invoke(): Response<SimpleResponse> {
        // Status and body are left to the caller to check.
        return repository.ssoWebService.updateBookmarks(request)
    }
}
