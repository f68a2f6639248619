package com.valnedor.sg.channel8news.core.usecase.category

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsCategories
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The sub-category of an id, with its parent category. */
class GetSubCategoryUseCase(private val cms: CmsSource) {
    fun execute(id: String) = cms.result { CmsCategories(cms).subCategory(id) }
}
