/*
 * Asks CmsTags for topics, with CmsSource.PAGE_SIZE as the count, inside cms.result.
 */
package com.valnedor.sg.channel8news.core.usecase.topic

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsTags

/** The newest topics. */
class TopicsUseCase(private val cms: CmsSource) {
    fun execute() = cms.result { CmsTags(cms).topics(CmsSource.PAGE_SIZE) }
}
