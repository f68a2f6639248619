package com.valnedor.sg.channel8news.usecase.section.pager

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** Paths of the vodcasts, the page at a pager position. */
class VodcastPagerUseCase(private val cms: CmsSource) {
    fun execute(position: Int) = cms.fieldOf("node/vodcast", position, "field_path")
}
