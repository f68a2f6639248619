package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Attributes the payload omits become null and unknown ones are skipped. The Chinese name is read
 * from "name", the English one from "field_english_name".
 */
@g_2("taxonomy_term--category")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TaxonomyTermCategory(
    val tid: Int?,
    val uuid: String?,
    @JsonProperty("field_english_name") val englishName: String?,
    @JsonProperty("name") val chineseName: String?,
    @d_2("parent") val parents: List<TaxonomyTermCategory>?,
    @JsonProperty("field_path") val path: String?,
    @JsonProperty("field_type") val type: String?
) : TaxonomyTerm(uuid)
