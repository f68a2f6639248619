package com.valnedor.sg.channel8news.core.usecase.search

import com.valnedor.sg.channel8news.core.usecase.params.SearchRequest
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** Searches the CMS: the articles whose title holds the request's query, newest first. */
class SearchRepository(private val cms: CmsSource) {
    fun search(request: SearchRequest) = cms.mixedList("node/article", mapOf(
        "query][condition][path" to "title", "query][condition][operator" to "CONTAINS", "query][condition][value" to request.query
    ), CmsArticle::mixable)
}
