/*
 * Maps an external-link resource from a JSON:API response into a data object for jsonapi-converter
 * and Jackson. Attribute keys such as field_source or field_show_ads are renamed onto Kotlin
 * properties. Cover, content, byline, category, tags and sponsor are linked resources, and each is
 * resolved into its own document class. Like the episode model, it exposes id through
 * NodeDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unlike EpisodeDocument, cover here is typed as a general ParagraphDocument, and byline and
 * category relationships arrive as lists. Every field is nullable, so missing keys yield null, and
 * attributes not declared below are ignored rather than rejected.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--external_link")
internal data class ExternalLinkDocument(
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

        /*
        * Fields
        * */

        @Relationship("field_cover")
        val cover: ParagraphDocument?,

        @Relationship("field_content")
        val paragraphContent: List<ParagraphDocument>?,

        @JsonProperty("field_show_outbrain_content")
        val shouldShowOutbrainContent: Boolean?,
        @JsonProperty("field_source")
        val source: String?,
        @Relationship("field_byline")
        val authors: List<UserProfileDocument>?,

        @Relationship("field_category")
        val categories: List<TaxonomyTermCategory>?,

        @JsonProperty("field_moderation_state")
        val moderationState: String?,

        @Relationship("field_tags")
        val tags: List<TaxonomyTermTag>?,
        @Relationship("field_sponsor")
        val sponsor: SponsorDocument?,
        @JsonProperty("field_show_ads")
        val shouldShowAds: Boolean?,
        @JsonProperty("field_show_as_web_view")
        val shouldShowWeb: Boolean?
):NodeDocument
