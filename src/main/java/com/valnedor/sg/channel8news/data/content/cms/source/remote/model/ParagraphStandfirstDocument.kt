/*
 * Maps the plain-string field_text of a paragraph--standfirst resource to text, extending
 * ParagraphDocument with uuid so it can appear among section children.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--standfirst")
data class ParagraphStandfirstDocument(
    val uuid: String?,
    @JsonProperty("field_text")
    val text: String?
) : ParagraphDocument(uuid)
