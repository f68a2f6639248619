/*
 * Lists the sub-categories under a parent tid: reads its child terms, then looks up each by id.
 */
package com.valnedor.sg.channel8news.core.usecase.category

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsCategories
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The sub-categories of the parent category of tid [parentTid]. */
class SubCategoriesUseCase(private val cms: CmsSource) {
    fun execute(parentTid: Int) = cms.result {
        val categories = CmsCategories(cms)
        // Reads one page of at most 50 child terms, newest first.
        cms.resources("taxonomy_term/category", 0, 50, mapOf("parent.tid" to parentTid.toString()))
            .map { categories.subCategory(it.get("id").asString) }
    }
}
