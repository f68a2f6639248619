/*
 * Fetches bookmark components for many node ids in one GET; each list entry becomes its own nid[]
 * query parameter, sent without further encoding.
 */
package com.valnedor.sg.channel8news.content.network

import com.valnedor.sg.channel8news.content.network.response.ArticleBookmarkResponse

import retrofit2.http.GET
import retrofit2.http.Query

interface ComponentService {
    /**
     * Get components by node id list.
     */
    @GET("v1/component")
    suspend fun getArticlesBookmark(
        @Query("nid[]", encoded = true) nidList: List<String>,
    ): List<ArticleBookmarkResponse>
}
