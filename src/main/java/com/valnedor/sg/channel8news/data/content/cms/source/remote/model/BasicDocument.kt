/*
 * Maps the node--basic JSON:API resource, holding its ids and the content paragraphs resolved from
 * the field_content relationship.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * Unknown attributes are ignored, so extra server fields do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("node--basic")
data class BasicDocument(
    val nid: Int?,
    @Id override val id: String?,
    @Relationship("field_content") val paragraphContent: List<ParagraphDocument>?
    ) : NodeDocument
