/*
 * Describes one episode resource from a JSON:API response so that jsonapi-converter and Jackson
 * can turn it into a Kotlin object. Plain attributes are read from their renamed JSON keys. Cover,
 * content, program and tags are filled from relationship entries, so each of them holds another
 * document type rather than raw values. The id is exposed through NodeDocument, which lets
 * episodes appear wherever a generic node is expected.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Every property is nullable, so an attribute or relationship missing from the payload becomes
 * null instead of failing the parse. Any attribute not listed here is skipped because of
 * ignoreUnknown. The type string must equal the resource's JSON:API type for this class to be
 * chosen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--episode")
internal data class EpisodeDocument(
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

        @JsonProperty("field_sequence")
        val sequence: Int?,
        @JsonProperty("field_number")
        val number: Int?,

        @Relationship("field_cover")
        val cover: ParagraphVideoDocument?,

        @Relationship("field_content")
        val paragraphContent: List<ParagraphDocument>?,

        @JsonProperty("field_moderation_state")
        val moderationState: String?,

        @Relationship("field_program")
        val program: ProgramDocument?,

        @Relationship("field_tags")
        val tags: List<TaxonomyTermTag>?,

        @JsonProperty("field_episode_type")
        val episodeType: String?,
        @JsonProperty("field_show_as_web_view")
        val shouldShowWeb: Boolean?
) : NodeDocument
