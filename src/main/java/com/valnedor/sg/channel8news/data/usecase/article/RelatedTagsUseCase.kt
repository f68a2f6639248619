package com.valnedor.sg.channel8news.data.usecase.article

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource

/** Paths of the tags, the page at a pager position. */
class RelatedTagsUseCase(private val cms: CmsSource) {
    fun execute(position: Int) = cms.fieldOf("taxonomy_term/tags", position, "field_path")
}
