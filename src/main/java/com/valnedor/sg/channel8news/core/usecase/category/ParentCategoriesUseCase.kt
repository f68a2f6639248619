/*
 * Reads the news parent categories from the CMS as LiveData that shows Loading, then Success or
 * Error.
 */
package com.valnedor.sg.channel8news.core.usecase.category

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsCategories
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The news parent categories. */
class ParentCategoriesUseCase(private val cms: CmsSource) {
    fun execute() = cms.result { CmsCategories(cms).parentCategories() }
}
