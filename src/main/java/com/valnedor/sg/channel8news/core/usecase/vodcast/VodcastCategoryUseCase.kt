package com.valnedor.sg.channel8news.core.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** The vodcast category whose id or path is the key. */
class VodcastCategoryUseCase(private val cms: CmsSource) {
    fun execute(key: String) = cms.result { CmsMedia(cms).run { vodcastCategory(find("taxonomy_term/vodcast_category", key)) } }
}
