package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.BasicTag
import com.valnedor.sg.channel8news.domain.model.Topic

/**
 * The CMS's tags (`taxonomy_term--tags` resources); a topic is a tag with a cover image and a
 * description (`field_is_topic`).
 */
class CmsTags(private val cms: CmsSource) {

    /** The tags whose tid is one of [tids]. */
    fun ofTids(tids: List<Int>): List<BasicTag> =
        if (tids.isEmpty()) emptyList() else cms.resources(TYPE, 0, tids.size, CmsSource.anyOf("tids", "tid", tids)).map(::tag)

    /** The newest topics, at most [limit]. */
    fun topics(limit: Int): List<Topic> = cms.resources(TYPE, 0, limit, mapOf("field_is_topic" to "1")).map { term ->
        Topic(tag(term), CmsMedia(cms).image(term, "field_cover_image"),
            term.getAsJsonObject("attributes").get("description")?.takeIf { !it.isJsonNull }?.asJsonObject?.get("value")?.asString ?: "",
            true)
    }

    private fun tag(term: JsonObject): BasicTag {
        val attributes = term.getAsJsonObject("attributes")
        return BasicTag(attributes.get("tid").asInt, term.get("id").asString, attributes.get("name").asString,
            attributes.get("field_path")?.takeIf { !it.isJsonNull }?.asString ?: "")
    }

    private companion object {
        const val TYPE = "taxonomy_term/tags"
    }
}
