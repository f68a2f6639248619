/*
 * Maps a node--vodcast JSON:API resource and exposes its id through NodeDocument. Jackson reads
 * attributes by CMS field name, while the converter resolves content paragraphs, category and tag
 * terms and the video cover from linked resources.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The converter picks this class when a resource's type equals the Type value; unknown attributes
 * are ignored and missing ones become null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--vodcast")
data class VodcastDocument(
    val nid: Int?,
    @field:Id override val id: String?,
    val title: String?,
    @field:Relationship("field_content") val paragraphContent: List<ParagraphDocument>?,
    @JsonProperty("field_moderation_state") val moderationState: String?,
    @JsonProperty("field_path") val path: String?,
    @JsonProperty("field_published") val publishedTime: Long?,
    @JsonProperty("field_updated") val lastUpdated: Long?,
    @JsonProperty("field_show_as_web_view") val shouldShowWeb: Boolean?,
    @field:Relationship("field_category") val categories: List<TaxonomyTermVodcastCategory>?,
    @field:Relationship("field_tags") val tags: List<TaxonomyTermTag>?,
    @field:Relationship("field_cover") val cover: ParagraphVideoDocument?
) : NodeDocument
