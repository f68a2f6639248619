package com.valnedor.sg.channel8news.usecase.section.category

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The vodcast categories. */
class VodcastCategoriesUseCase(private val cms: CmsSource) {
    fun execute() = cms.result {
        cms.resources("taxonomy_term/vodcast_category", 0, 50, emptyMap()).map(CmsMedia(cms)::vodcastCategory)
    }
}
