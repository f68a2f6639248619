package com.valnedor.sg.channel8news.data.content.cms.source.remote

import com.google.gson.JsonObject
import com.valnedor.sg.channel8news.domain.model.BasicSpecialReport
import com.valnedor.sg.channel8news.domain.model.NoticeBoard
import com.valnedor.sg.channel8news.domain.model.SpecialReport
import com.valnedor.sg.channel8news.domain.model.SpecialReportSection
import com.valnedor.sg.channel8news.domain.model.Tag

/**
 * The CMS's special reports (`node--special_report` resources), newest first, with their cover
 * image and categories; their notice boards, tags and sections are not read.
 */
class CmsSpecialReports(private val cms: CmsSource) {

    fun list(filters: Map<String, String>, limit: Int): List<SpecialReport> =
        cms.resources(TYPE, 0, limit, filters).map(::specialReport)

    /** The special reports whose nid is one of [nids]. */
    fun ofNids(nids: List<Int>): List<SpecialReport> =
        if (nids.isEmpty()) emptyList() else list(CmsSource.anyOf("nids", "nid", nids), nids.size)

    fun specialReport(resource: JsonObject): SpecialReport {
        val attributes = resource.getAsJsonObject("attributes")
        fun field(name: String) = attributes.get(name)?.takeIf { !it.isJsonNull }
        val categories = CmsCategories(cms)
        val media = CmsMedia(cms)
        val published = field("field_published")?.asLong ?: 0L
        return BasicSpecialReport(
            field("nid")?.asInt ?: 0, resource.get("id").asString, field("title")?.asString ?: "",
            media.image(resource, "field_cover_image"),
            field("field_main_description")?.asJsonObject?.get("value")?.asString ?: "", true,
            media.relatedIds(resource, "field_category").map(categories::subCategory),
            field("field_show_ads")?.asBoolean ?: false, field("field_show_as_web_view")?.asBoolean ?: false,
            field("field_updated")?.asLong ?: published, published, emptyList<NoticeBoard>(),
            field("field_path")?.asString ?: "", emptyList<Tag>(), emptyList<SpecialReportSection>()
        )
    }

    private companion object {
        const val TYPE = "node/special_report"
    }
}
