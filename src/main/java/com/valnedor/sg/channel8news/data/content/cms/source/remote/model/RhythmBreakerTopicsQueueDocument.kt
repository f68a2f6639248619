/*
 * Binds the rb_topics subqueue; unlike the other queues, its items resolve to TaxonomyTermTag, the
 * same type ProgramDocument uses for tags.
 */
package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@JsonIgnoreProperties(ignoreUnknown = true)
@Type("entity_subqueue--rb_topics")
data class RhythmBreakerTopicsQueueDocument(
    @Id
    val id: String?,
    @Relationship("items")
    val items: List<TaxonomyTermTag>?
)
