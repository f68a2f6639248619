package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Represents a feed in the CMS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("node--feed")
data class FeedDocument(
        val nid: Int?,
        @a val id: String?,
        @JsonProperty("field_updated") val lastUpdated: Long?,
        @JsonProperty("field_published") val publishedTime: Long?,
        @JsonProperty("field_path") val path: String?,
        val title: String?,
        @d_2("field_category") val categories: List<TaxonomyTermCategory>?,
        @JsonProperty("field_description") val richDescription: RichText?,
        @d_2("field_article") val article: ArticleDocument?,
        @JsonProperty("field_breaking_news") val isBreakingNews: Boolean?,
        @JsonProperty("field_developing_news") val isDevelopingNews: Boolean?,
        @d_2("field_cover") val cover: ParagraphDocument?
)
