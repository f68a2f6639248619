package com.valnedor.sg.channel8news.core.usecase.vodcast

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** Titles of the vodcast episodes, the page at a pager position. */
class EpisodeTitlesUseCase(private val cms: CmsSource) {
    fun execute(position: Int) = cms.fieldOf("node/episode", position, "title")
}
