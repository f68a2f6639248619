/*
 * Binds the rb_special_report subqueue, whose items relationship resolves to NodeDocument entries
 * such as ProgramDocument.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

/**
 * A missing items relationship leaves items null instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--rb_special_report")
data class RhythmBreakerSpecialReportsQueueDocument(
    @Id
    val id: String?,
    @Relationship("items")
    val items: List<NodeDocument>?
)
