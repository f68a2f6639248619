package com.valnedor.sg.channel8news.core.usecase.category

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsCategories
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The parent category that a name, path or id names. */
class ParentCategoryUseCase(private val cms: CmsSource) {
    fun execute(key: String) = cms.result { CmsCategories(cms).parentCategory(key) }
}
