/*
 * Looks up one tag by name. It takes the first matching taxonomy term and builds a BasicTag from
 * its tid, id, name and field_path.
 */
package com.valnedor.sg.channel8news.core.usecase.tag

import com.valnedor.sg.channel8news.data.content.cms.source.remote.CmsSource
import com.valnedor.sg.channel8news.domain.model.BasicTag

/** The tag of a name (a `taxonomy_term--tags` resource). */
class TagUseCase(private val cms: CmsSource) {
    fun execute(name: String) = cms.result {
        // first() throws NoSuchElementException when no tag has this name.
        val term = cms.resources("taxonomy_term/tags", 0, 1, mapOf("name" to name)).first()
        val attributes = term.getAsJsonObject("attributes")
        BasicTag(attributes.get("tid").asInt, term.get("id").asString, attributes.get("name").asString,
            attributes.get("field_path")?.takeIf { !it.isJsonNull }?.asString ?: "")
    }
}
