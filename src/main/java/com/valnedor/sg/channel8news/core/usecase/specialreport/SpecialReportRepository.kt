/*
 * Lists special reports whose category's parent has the requested tid, filtering on
 * field_category.parent.tid and passing the limit on.
 */
package com.valnedor.sg.channel8news.core.usecase.specialreport

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSpecialReports

/** The special reports of a parent category, newest first. */
class SpecialReportRepository(private val cms: CmsSource) {
    fun getSpecialReports(request: PageRequest) = cms.result {
        CmsSpecialReports(cms).list(mapOf("field_category.parent.tid" to request.tid.toString()), request.limit)
    }
}
