/*
 * Fetches special reports whose field_is_featured is "1", passing count to CmsSpecialReports.list,
 * and wraps each one as a FeaturedSpecialReport.
 */
package com.valnedor.sg.channel8news.core.usecase.featured

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSpecialReports
import com.valnedor.sg.channel8news.domain.model.FeaturedContent
import com.valnedor.sg.channel8news.domain.model.FeaturedSpecialReport

/** The newest featured special reports (`field_is_featured`), at most [execute]'s count. */
class FeaturedContentUseCase(private val cms: CmsSource) {
    fun execute(count: Int) = cms.result<List<FeaturedContent>> {
        // map, not mapNotNull, so the output has exactly one item for each report the list
        // returns.
        CmsSpecialReports(cms).list(mapOf("field_is_featured" to "1"), count).map(::FeaturedSpecialReport)
    }
}
