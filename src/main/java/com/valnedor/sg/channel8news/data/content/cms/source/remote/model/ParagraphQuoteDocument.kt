/*
 * Maps the field_quote attribute of a paragraph--quote resource to quote and passes uuid to
 * ParagraphDocument, so quotes can appear in paragraph lists.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--quote")
data class ParagraphQuoteDocument(
    val uuid: String?,
    @JsonProperty("field_quote")
    val quote: String?
) : ParagraphDocument(uuid)
