/*
 * Holds a vodcast-category taxonomy term from JSON:API: its ids, its name and its field_path
 * value, with unknown attributes skipped instead of failing the parse.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@Type("taxonomy_term--vodcast_category")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TaxonomyTermVodcastCategory(
    val tid: Int?,
    val uuid: String?,
    val name: String?,
    @JsonProperty("field_path") val path: String?
) : TaxonomyTerm(uuid)
