package com.valnedor.sg.channel8news.core.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.ui.section.vodcast.subsection.CategoryRequest

/** Paths of the vodcasts of one category, the page at a pager position. */
class VodcastCategoriesUseCase(private val cms: CmsSource) {
    fun execute(request: CategoryRequest) = cms.fieldOf(
        "node/vodcast", request.position, "field_path", filters = mapOf("field_category.id" to request.categoryId)
    )
}
