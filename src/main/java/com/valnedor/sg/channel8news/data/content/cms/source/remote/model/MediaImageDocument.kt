/*
 * Binds a media--image JSON:API resource into an immutable value with caption, source, expiry flag
 * and the published and changed values as Long. The file itself is linked as a FileDocument
 * through the field_media_image relationship.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--image")
data class MediaImageDocument(
    val uuid: String?,
    val mid: Int?,

    @JsonProperty("field_published") val published: Long?,

    @JsonProperty("changed")  val changed: Long?,

    @JsonProperty("field_caption") val caption: String?,

    @JsonProperty("field_source") val source: String?,

    @JsonProperty("expired_status") val expiredStatus: Boolean?,

    @field:Relationship("field_media_image") val image: FileDocument?
) : MediaDocument(uuid)
