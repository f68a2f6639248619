/*
 * Holds a program-section taxonomy term read from JSON:API, keeping only its ids and name and
 * skipping every other attribute.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Type

@Type("taxonomy_term--program_sections")
@JsonIgnoreProperties(ignoreUnknown = true)
data class TaxonomyTermProgramSection(
    val tid: Int?,
    val uuid: String?,
    val name: String?
) : TaxonomyTerm(uuid)
