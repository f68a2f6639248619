/*
 * Reads a tags taxonomy term from JSON:API with its plain and rich descriptions, and a cover image
 * that the converter resolves through the field_image relationship into a MediaImageDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * isTopic is the only field here that cannot be null.
 */
@Type("taxonomy_term--tags")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TaxonomyTermTag(
    val tid: Int?,
    val uuid: String?,
    val name: String?,
    @JsonProperty("field_path") val path: String?,
    val description: String?,
    @JsonProperty("field_topic") val isTopic: Boolean,
    @JsonProperty("field_description") val richDescription: RichText?,
    @Relationship("field_image") val coverImage: MediaImageDocument?
) : TaxonomyTerm(uuid)
