/*
 * Reads one programme by id or path and builds a Program from it. The summary fields come from
 * CmsProgram and the cover image is read on its own. The sections are four fixed ones followed by
 * one custom section for each related program_sections term.
 */
package com.valnedor.sg.channel8news.core.usecase.programs

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsMedia
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsProgram
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsVodcasts
import com.valnedor.sg.channel8news.domain.model.FullEpisodesProgramSection
import com.valnedor.sg.channel8news.domain.model.Program
import com.valnedor.sg.channel8news.domain.model.ProgramAboutSection
import com.valnedor.sg.channel8news.domain.model.ProgramCustomSection
import com.valnedor.sg.channel8news.domain.model.TextContent
import com.valnedor.sg.channel8news.domain.model.TrailersProgramSection
import com.valnedor.sg.channel8news.domain.model.WebExclusivesProgramSection

/**
 * The programme whose id or path is the key, read in full: its cover image (`field_image`) and its
 * sections: about (its description), its full episodes, trailers and web exclusives, and its
 * custom sections (`field_program_section` terms).
 */
class ProgramUseCase(private val cms: CmsSource) {
    fun execute(key: String) = cms.result<Program> {
        val resource = CmsVodcasts(cms).find("node/program", key)
        val listed = CmsProgram(resource)
        // Each related section id costs one CMS call. An id that matches no term is skipped, and a
        // term without tid or name makes the read throw.
        val custom = CmsMedia.relatedIds(resource, "field_program_section").mapNotNull { id ->
            cms.attributes("taxonomy_term/program_sections", 0, 1, mapOf("id" to id)).firstOrNull()
                ?.let { ProgramCustomSection(it.get("tid").asInt, it.get("name").asString) }
        }
        // Delegation keeps every other Program member from listed and overrides only cover and
        // programSections.
        object : Program by listed {
            override val cover = CmsMedia.image(cms, resource, "field_image")
            /**
             * The order is fixed: about, full episodes, trailers and web exclusives, then the
             * custom sections in relationship order.
             */
            override val programSections = listOf(ProgramAboutSection(listOf(TextContent(listed.description))),
                FullEpisodesProgramSection(), TrailersProgramSection(), WebExclusivesProgramSection()) + custom
        }
    }
}
