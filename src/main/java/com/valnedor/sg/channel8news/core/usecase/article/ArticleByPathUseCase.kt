package com.valnedor.sg.channel8news.core.usecase.article

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticles
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.Article

/** The article at a path, read from the CMS; each one read is kept for [CachedArticleUseCase]. */
class ArticleByPathUseCase(private val cms: CmsSource) {
    internal val cache = HashMap<String, Article>()

    fun execute(path: String) = cms.result { CmsArticles(cms).byPath(path).also { synchronized(cache) { cache[path] = it } } }
}
