/*
 * Maps a JSON:API resource of type media--ooyala onto a MediaVideoDocument whose id is the uuid.
 * Each nullable property reads the attribute named in its @JsonProperty, so a missing attribute
 * leaves it null. field_image is a relationship that resolves to a MediaImageDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Attributes beyond those declared here are skipped instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--ooyala")
data class MediaOoyalaDocument(
        val uuid: String?,
        val mid: Int?,

        @JsonProperty("field_caption")
        val caption: String?,

        @JsonProperty("field_source")
        val source: String?,

        @JsonProperty("field_bc_mp4_url")
        val fieldMp4Url: String?,

        @JsonProperty("expired_status")
        val expiredStatus: Boolean?,

        @JsonProperty("field_ooyala_video_id")
        val ooyalaEmbedCode: String?,

        @JsonProperty("video_thumbnail")
        val videoThumbnailUrl: String?,

        @JsonProperty("field_duration")
        val duration: Long?,

        @JsonProperty("field_video_house_id")
        val houseId: String?,

        @JsonProperty("field_master_reference_key")
        val masterReferenceKey: String?,

        @Relationship("field_image")
        val userThumbnail: MediaImageDocument?
) : MediaVideoDocument(uuid)
