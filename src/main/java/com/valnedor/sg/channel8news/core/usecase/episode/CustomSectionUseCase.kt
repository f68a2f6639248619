package com.valnedor.sg.channel8news.core.usecase.episode

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.EpisodeMixable
import com.valnedor.sg.channel8news.domain.model.Mixable

/** A programme's custom section (a `taxonomy_term--program_sections` term). */
data class CustomSectionRequest(val programNid: Int, val sectionTid: Int)

/** The newest episodes of a programme's custom section. */
class CustomSectionUseCase(private val cms: CmsSource) {
    fun execute(request: CustomSectionRequest) = cms.result<List<Mixable>> {
        cms.resources("node/episode", 0, CmsSource.PAGE_SIZE,
            mapOf("field_program.nid" to request.programNid.toString(), "field_program_section.tid" to request.sectionTid.toString())
        ).mapNotNull { CmsMedia(cms).episode(it)?.let(::EpisodeMixable) }
    }
}
