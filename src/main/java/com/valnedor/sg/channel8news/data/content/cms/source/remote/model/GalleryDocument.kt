package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * A photo gallery in the CMS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--gallery")
data class GalleryDocument(
        val nid: Int?,
        @Id val id: String?,
        val title: String?,
        @JsonProperty("changed") val lastUpdated: Long?,
        @JsonProperty("field_published") val publishedTime: Long?,
        @JsonProperty("field_path") val path: String?,
        @Relationship("field_media") val images: List<ParagraphImageDocument>?
)
