package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Represents a feed in the CMS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--feed")
data class FeedDocument(
        val nid: Int?,
        @Id val id: String?,
        @JsonProperty("field_updated") val lastUpdated: Long?,
        @JsonProperty("field_published") val publishedTime: Long?,
        @JsonProperty("field_path") val path: String?,
        val title: String?,
        @Relationship("field_category") val categories: List<TaxonomyTermCategory>?,
        @JsonProperty("field_description") val richDescription: RichText?,
        @Relationship("field_article") val article: ArticleDocument?,
        @JsonProperty("field_breaking_news") val isBreakingNews: Boolean?,
        @JsonProperty("field_developing_news") val isDevelopingNews: Boolean?,
        @Relationship("field_cover") val cover: ParagraphDocument?
)
