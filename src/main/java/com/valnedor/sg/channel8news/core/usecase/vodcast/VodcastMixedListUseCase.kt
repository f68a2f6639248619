package com.valnedor.sg.channel8news.core.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.VodcastMixable

/** The vodcasts, newest first. */
class VodcastMixedListUseCase(private val cms: CmsSource) {
    fun execute() = cms.mixedList("node/vodcast") { CmsMedia(cms).vodcast(it)?.let(::VodcastMixable) }
}
