package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/* ktlint-disable experimental:standard-property-order */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--sponsor")
data class SponsorDocument(
    val nid: Int?,
    @Id val id: String?,
    @JsonProperty("changed")
    val lastUpdated: Long?,
    @JsonProperty("field_published")
    val publishedTime: Long?,
    @JsonProperty("field_path")
    val path: String?,
    val title: String?,
    @JsonProperty("field_website")
    val website: FieldWebsite?,
    @Relationship("field_logo")
    val logo: MediaImageDocument?
)
