package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.c
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Every field is nullable, so a response missing any attribute still builds an instance, and
 * callers must handle null. Unknown attributes are skipped rather than failing the parse. The Long
 * timestamps are stored as received, with no unit conversion here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("node--program")
data class ProgramDocument(
    val nid: Int?,
    @a
    override val id: String?,
    @JsonProperty("field_updated")
    val lastUpdated: Long?,
    @JsonProperty("field_published")
    val publishedTime: Long?,
    @JsonProperty("field_path")
    val path: String?,
    val title: String?,
    @field:d_2("field_image")
    val cover: MediaImageDocument?,
    @JsonProperty("field_main_description")
    val richDescription: RichText?,
    @JsonProperty("field_channel")
    val channel: String?,
    @JsonProperty("field_schedule_days")
    val scheduledDays: String?,
    @JsonProperty("field_schedule_time")
    val scheduledTime: String?,
    @field:d_2("field_tags")
    val tags: List<TaxonomyTermTag>?,
    @JsonProperty("field_show_section")
    val shouldShowCustomSections: Boolean?,
    @JsonProperty("field_show_as_web_view")
    val shouldShowWeb: Boolean?,
    @field:d_2("field_about")
    val about: List<ParagraphDocument>?,
    @field:d_2("field_presenter")
    val presenters: List<UserProfileDocument>?,
    @field:d_2("field_program_section")
    val customProgramSections: List<TaxonomyTermProgramSection>?,
    @field:c
    val meta: ProgramMeta?
) : NodeDocument
