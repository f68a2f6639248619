package com.valnedor.sg.channel8news.interactor.usecase.article

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.ui.section.category.PageRequest

/** Paths of the latest articles, one page of the requested size. */
class ArticlePagerUseCase(private val cms: CmsSource) {
    fun execute(request: PageRequest) = cms.fieldOf("node/article", request.page, "field_path", request.pageSize)
}
