package com.valnedor.sg.channel8news.core.usecase.mixedlist

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.VodcastCategory
import com.valnedor.sg.channel8news.domain.model.VodcastMixable

/** The vodcasts of a category, newest first. */
class MixedListUseCase(private val cms: CmsSource) {
    fun execute(category: VodcastCategory) = cms.mixedList("node/vodcast", mapOf("field_category.id" to category.uuid)) {
        CmsMedia(cms).vodcast(it)?.let(::VodcastMixable)
    }
}
