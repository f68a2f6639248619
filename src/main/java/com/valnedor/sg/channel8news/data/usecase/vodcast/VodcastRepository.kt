package com.valnedor.sg.channel8news.data.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The newest vodcasts of the category at a path. */
class VodcastRepository(private val cms: CmsSource) {
    fun execute(categoryPath: String) = cms.result {
        cms.resources("node/vodcast", 0, CmsSource.PAGE_SIZE, mapOf("field_category.field_path" to categoryPath))
            .mapNotNull(CmsMedia(cms)::vodcast)
    }
}
