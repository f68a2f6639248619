/*
 * Maps a JSON:API resource of type node--program to an immutable value object. Plain attributes
 * are bound by their Jackson property names, and the image, tags, about paragraphs, presenters and
 * program sections are bound as relationships to other documents. Because it implements
 * NodeDocument, a program can appear in the items lists of the special-report and video queue
 * documents.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Meta
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Every property is nullable and unknown keys are ignored, so a payload that omits or adds fields
 * still parses, with absent values left null. The meta property is read from the resource's meta
 * block through the Meta annotation, not from its attributes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--program")
data class ProgramDocument(
    val nid: Int?,
    @Id
    override val id: String?,
    @JsonProperty("field_updated")
    val lastUpdated: Long?,
    @JsonProperty("field_published")
    val publishedTime: Long?,
    @JsonProperty("field_path")
    val path: String?,
    val title: String?,
    @field:Relationship("field_image")
    val cover: MediaImageDocument?,
    @JsonProperty("field_main_description")
    val richDescription: RichText?,
    @JsonProperty("field_channel")
    val channel: String?,
    @JsonProperty("field_schedule_days")
    val scheduledDays: String?,
    @JsonProperty("field_schedule_time")
    val scheduledTime: String?,
    @field:Relationship("field_tags")
    val tags: List<TaxonomyTermTag>?,
    @JsonProperty("field_show_section")
    val shouldShowCustomSections: Boolean?,
    @JsonProperty("field_show_as_web_view")
    val shouldShowWeb: Boolean?,
    @field:Relationship("field_about")
    val about: List<ParagraphDocument>?,
    @field:Relationship("field_presenter")
    val presenters: List<UserProfileDocument>?,
    @field:Relationship("field_program_section")
    val customProgramSections: List<TaxonomyTermProgramSection>?,
    @field:Meta
    val meta: ProgramMeta?
) : NodeDocument
