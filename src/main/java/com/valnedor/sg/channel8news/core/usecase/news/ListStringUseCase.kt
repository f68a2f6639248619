package com.valnedor.sg.channel8news.core.usecase.news

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** Paths of the latest articles, the page at a pager position. */
class ListStringUseCase(private val cms: CmsSource) {
    fun execute(position: Int) = cms.fieldOf("node/article", position, "field_path")
}
