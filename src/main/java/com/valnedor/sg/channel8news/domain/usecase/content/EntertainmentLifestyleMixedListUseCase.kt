/*
 * Delegates to the CMS source's mixedList for article nodes, keeping those that
 * CmsArticle::mixable accepts.
 */
package com.valnedor.sg.channel8news.domain.usecase.content

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsArticle
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.utils.ENTLIFE_CATEGORIES

/** The newest entertainment and lifestyle articles (those of the ENTLIFE_CATEGORIES paths). */
class EntertainmentLifestyleMixedListUseCase(private val cms: CmsSource) {
    /**
     * The filter, labelled "entlife", matches an article whose category path is any of
     * ENTLIFE_CATEGORIES.
     */
    fun execute() = cms.mixedList(
        "node/article", CmsSource.anyOf("entlife", "field_category.field_path", ENTLIFE_CATEGORIES), CmsArticle::mixable
    )
}
