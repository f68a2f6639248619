/*
 * Maps the field_body of a paragraph--text resource to a RichText body rather than a plain string,
 * and passes uuid to ParagraphDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("paragraph--text")
class ParagraphTextDocument(
    val uuid: String?,
    @JsonProperty("field_body")
    val body: RichText?
) : ParagraphDocument(uuid)
