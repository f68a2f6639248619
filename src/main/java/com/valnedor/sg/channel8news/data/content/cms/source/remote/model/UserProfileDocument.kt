/*
 * Maps a JSON:API resource of type node--user_profile onto a data class: Jackson reads the
 * attributes by their CMS field names, and the JSON:API converter fills the avatar, content and
 * cover relationships from linked resources.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown attributes are skipped instead of failing the parse, and every property is nullable, so
 * an absent field or unresolved relationship becomes null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--user_profile")
data class UserProfileDocument(
    val nid: Int?,
    @field:Id val id: String?,
    @JsonProperty("changed") val lastUpdated: Long?,
    @JsonProperty("field_published") val publishedTime: Long?,
    @JsonProperty("field_path") val path: String?,
    @JsonProperty("field_chinese_name") val chineseName: String?,
    @JsonProperty("field_english_name") val englishName: String?,
    @JsonProperty("field_department") val department: String?,
    @JsonProperty("field_role") val role: String?,
    @JsonProperty("field_shows") val shows: String?,
    @field:Relationship("field_avatar") val avatar: MediaImageDocument?,
    @field:Relationship("field_content") val content: List<ParagraphDocument>?,
    @field:Relationship("field_cover") val cover: ParagraphImageDocument?
)
