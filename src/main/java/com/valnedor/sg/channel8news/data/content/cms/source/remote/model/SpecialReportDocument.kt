package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/* ktlint-disable experimental:standard-property-order */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--special_report")
data class SpecialReportDocument(
    val nid: Int?,
    @Id override val id: String?,
    @JsonProperty("field_updated")
    val lastUpdated: Long?,
    @JsonProperty("field_published")
    val publishedTime: Long?,
    @JsonProperty("field_path")
    val path: String?,
    val title: String?,
    @Relationship("field_image")
    val cover: MediaImageDocument?,
    @JsonProperty("field_main_description")
    val richDescription: RichText?,
    @Relationship("field_category")
    val categories: List<TaxonomyTermCategory>?,
    @JsonProperty("field_show_ads")
    val shouldShowAds: Boolean?,
    @Relationship("field_notice_board")
    val noticeBoards: List<ParagraphNoticeBoardDocument>?,
    @JsonProperty("field_show_article")
    val shouldShowArticles: Boolean?,
    @JsonProperty("field_show_image")
    val shouldShowImageArticles: Boolean?,
    @JsonProperty("field_show_video")
    val shouldShowVideoArticles: Boolean?,
    @JsonProperty("field_show_as_web_view")
    val shouldShowWeb: Boolean?,
    @JsonProperty("field_show_section")
    val shouldShowCustomSections: Boolean?,
    @Relationship("field_about")
    val about: List<ParagraphDocument>?,
    @Relationship("field_section")
    val customSections: List<ParagraphSectionDocument>?,
    @JsonProperty("field_theme")
    val theme: String?,
    @Relationship("field_tags")
    val tags: List<TaxonomyTermTag>?
) : NodeDocument
