package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Fields not listed here are skipped, so only nid, id and content are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("node--basic")
data class BasicDocument(
    val nid: Int?,
    @a override val id: String?,
    @d_2("field_content") val paragraphContent: List<ParagraphDocument>?
    ) : NodeDocument
