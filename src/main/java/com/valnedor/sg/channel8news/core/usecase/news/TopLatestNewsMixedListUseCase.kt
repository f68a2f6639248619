package com.valnedor.sg.channel8news.core.usecase.news

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The top and latest news: the newest articles. */
class TopLatestNewsMixedListUseCase(private val cms: CmsSource) {
    fun execute() = cms.mixedList("node/article", toMixable = CmsArticle::mixable)
}
