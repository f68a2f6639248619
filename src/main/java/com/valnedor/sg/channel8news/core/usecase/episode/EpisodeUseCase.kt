package com.valnedor.sg.channel8news.core.usecase.episode

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.Episode

/** The episode whose id or path is the key. */
class EpisodeUseCase(private val cms: CmsSource) {
    fun execute(key: String) = cms.result<Episode> {
        CmsMedia(cms).run { episode(find("node/episode", key)) } ?: throw java.io.IOException("episode $key has no video")
    }
}
