/*
 * Lists the articles whose field_most_popular is "1" by filtering the CMS article list, run inside
 * cms.result.
 */
package com.valnedor.sg.channel8news.core.usecase.content

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsAltetraContent
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The most popular articles (`field_most_popular`), newest first. */
class MostPopularNewsUseCase(private val cms: CmsSource) {
    fun execute() = cms.result { CmsAltetraContent(cms).list(mapOf("field_most_popular" to "1")) }
}
