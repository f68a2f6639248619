package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * A photo gallery in the CMS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("node--gallery")
data class GalleryDocument(
        val nid: Int?,
        @a val id: String?,
        val title: String?,
        @JsonProperty("changed") val lastUpdated: Long?,
        @JsonProperty("field_published") val publishedTime: Long?,
        @JsonProperty("field_path") val path: String?,
        @d_2("field_media") val images: List<ParagraphImageDocument>?
)
