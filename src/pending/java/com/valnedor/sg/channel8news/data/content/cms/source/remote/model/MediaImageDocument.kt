package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.p.Relationship
import com.github.jasminb.jsonapi.p.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("media--image")
data class MediaImageDocument(
    override val uuid: String?,
    val mid: Int?,

    @JsonProperty("field_published") val published: Long?,

    @JsonProperty("changed")  override val changed: Long?,

    @JsonProperty("field_caption") override val caption: String?,

    @JsonProperty("field_source") val source: String?,

    @JsonProperty("expired_status") val expiredStatus: Boolean?,

    @field:Relationship("field_media_image") val image: FileDocument?
) : MediaDocument(uuid)
