package com.valnedor.sg.channel8news.core.usecase.news

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The newest articles of the request's categories (of all categories when it names none). */
class MixedListUseCase(private val cms: CmsSource) {
    fun execute(request: MixedListRequest) = cms.mixedList("node/article", request.tids.takeIf { it.isNotEmpty() }
        ?.let { CmsSource.anyOf("tids", "field_category.tid", it) } ?: emptyMap(), CmsArticle::mixable)
}
