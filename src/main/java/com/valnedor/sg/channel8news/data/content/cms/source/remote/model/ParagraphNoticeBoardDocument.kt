/*
 * Maps a paragraph--notice_board JSON:API resource to a nullable title, subtitle, link, rich-text
 * description and a related image resolved through the field_image relationship.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown attributes are skipped, and this type carries its own id instead of extending
 * ParagraphDocument.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--notice_board")
data class ParagraphNoticeBoardDocument(
    @field:Id
    val id: String?,
    @JsonProperty("field_title")
    val title: String?,
    @JsonProperty("field_sub_title")
    val subTitle: String?,
    @JsonProperty("field_url")
    val urlInfo: FieldUrl?,
    @JsonProperty("field_description")
    val description: RichText?,
    @field:Relationship("field_image")
    val image: MediaImageDocument?
)
