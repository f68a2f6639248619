/*
 * Maps a JSON:API resource of type node--article onto this data class. Plain attributes are read
 * by Jackson, often under field_-prefixed JSON names, while cover, video, file, content
 * paragraphs, byline, categories, tags and sponsor are filled from the document's relationships.
 * Every property is nullable.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--article")
data class ArticleDocument(
    val nid: Int?,
    @Id override val id: String?,
    @JsonProperty("field_updated") val lastUpdated: Long?,
    @JsonProperty("field_published") val publishedTime: Long?,
    @JsonProperty("field_path") val path: String?,
    val title: String?,
    @Relationship("field_cover") var cover: ParagraphDocument?,
    @Relationship("field_cover_video") val coverVideoFile: MediaVideoDocument?,
    @Relationship("field_cover_file") val coverFile: FileDocument?,
    @Relationship("field_content") val paragraphContent: List<ParagraphDocument>?,
    @JsonProperty("field_show_outbrain_content") val shouldShowOutbrainContent: Boolean?,
    @JsonProperty("field_source") val source: String?,
    @Relationship("field_byline") val authors: List<UserProfileDocument>?,
    @Relationship("field_category") val categories: List<TaxonomyTermCategory>?,
    @JsonProperty("field_moderation_state") val moderationState: String?,
    @Relationship("field_tags") val tags: List<TaxonomyTermTag>?,
    @Relationship("field_sponsor") val sponsor: SponsorDocument?,
    @JsonProperty("field_show_ads") val shouldShowAds: Boolean?,
    @JsonProperty("field_show_as_web_view") val shouldShowWeb: Boolean?
) : NodeDocument
