/*
 * Maps a paragraph--section resource to a title and the child paragraphs resolved from its
 * field_section_content relationship.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--section")
data class ParagraphSectionDocument(
    @field:Id
    val id: String?,
    @JsonProperty("field_section_title")
    val sectionTitle: String?,
    @field:Relationship("field_section_content")
    val fieldSectionContent: List<ParagraphDocument>?
)
