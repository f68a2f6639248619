/*
 * Maps a JSON:API resource of type taxonomy_term--category into a data class: Jackson reads its
 * attributes, and the jsonapi converter resolves its parent relationship into more objects of this
 * class.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * The JSON name attribute goes into chineseName, while field_english_name fills englishName;
 * parents may chain up through several categories, and uuid is also passed to TaxonomyTerm.
 */
@Type("taxonomy_term--category")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TaxonomyTermCategory(
    val tid: Int?,
    val uuid: String?,
    @JsonProperty("field_english_name") val englishName: String?,
    @JsonProperty("name") val chineseName: String?,
    @Relationship("parent") val parents: List<TaxonomyTermCategory>?,
    @JsonProperty("field_path") val path: String?,
    @JsonProperty("field_type") val type: String?
) : TaxonomyTerm(uuid)
