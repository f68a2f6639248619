/*
 * Builds a mixed list of the articles in one sub-category. It filters node/article on
 * field_category.id with the sub-category's uuid, not its tid, and maps each resource with
 * CmsArticle.mixable.
 */
package com.valnedor.sg.channel8news.core.usecase.mixedlist

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.SubCategory

/** The newest articles of a sub-category. */
class GetMixedListUseCase(private val cms: CmsSource) {
    fun execute(subCategory: SubCategory) =
        cms.mixedList("node/article", mapOf("field_category.id" to subCategory.uuid), CmsArticle::mixable)
}
