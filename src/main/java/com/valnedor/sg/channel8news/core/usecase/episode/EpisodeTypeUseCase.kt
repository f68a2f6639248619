package com.valnedor.sg.channel8news.core.usecase.episode

import com.valnedor.sg.channel8news.core.model.EpisodeType
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.EpisodeMixable
import com.valnedor.sg.channel8news.domain.model.Mixable

/** A programme's episodes of one kind. */
data class EpisodeTypeRequest(val programNid: Int, val type: EpisodeType)

/** The newest episodes of a programme of one kind. */
class EpisodeTypeUseCase(private val cms: CmsSource) {
    fun execute(request: EpisodeTypeRequest) = cms.result<List<Mixable>> {
        cms.resources("node/episode", 0, CmsSource.PAGE_SIZE,
            mapOf("field_program.nid" to request.programNid.toString(), "field_episode_type" to request.type.cmsValue)
        ).mapNotNull { CmsMedia(cms).episode(it)?.let(::EpisodeMixable) }
    }
}
