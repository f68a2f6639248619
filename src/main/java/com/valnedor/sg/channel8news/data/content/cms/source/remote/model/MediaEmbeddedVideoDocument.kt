/*
 * Binds a JSON:API resource of type media--video into an immutable value. It maps CMS attribute
 * names onto Kotlin properties and links a MediaImageDocument through the field_image
 * relationship. uuid is also passed to the MediaVideoDocument constructor.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown attributes are skipped rather than failing deserialization, and every property is
 * nullable, so a missing attribute leaves null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--video")
data class MediaEmbeddedVideoDocument(
    val uuid: String?,
    val mid: Int?,

    @JsonProperty("field_caption") val caption: String?,

    @JsonProperty("field_source") val source: String?,

    @JsonProperty("expired_status") val expiredStatus: Boolean?,

    @JsonProperty("field_media_video_embed_field") val videoUrl: String?,

    @JsonProperty("video_thumbnail") val videoThumbnailUrl: String?,

    @JsonProperty("field_video_house_id") val houseId: String?,

    @JsonProperty("field_master_reference_key") val masterReferenceKey: String?,

    @field:Relationship("field_image") val userThumbnail: MediaImageDocument?
) : MediaVideoDocument(uuid)
