package com.valnedor.sg.channel8news.core.usecase.content

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.ParentCategory

/**
 * Lists of articles, newest first: the video articles (those with a cover video), all or one
 * category's, a parent category's articles and a tag's.
 */
class MixedListUseCase(private val cms: CmsSource) {
    fun execute() = cms.mixedList("node/article", toMixable = CmsArticle::videoMixable)

    fun execute(categoryTid: Int) = cms.mixedList(
        "node/article", mapOf("field_category.tid" to categoryTid.toString()), CmsArticle::videoMixable
    )

    fun execute(category: ParentCategory) =
        cms.mixedList("node/article", mapOf("field_category.parent.id" to category.uuid), CmsArticle::mixable)

    fun execute(tagUuid: String) = cms.mixedList("node/article", mapOf("field_tags.id" to tagUuid), CmsArticle::mixable)
}
