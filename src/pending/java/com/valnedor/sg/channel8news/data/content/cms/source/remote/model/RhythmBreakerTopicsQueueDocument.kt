package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Unlike the other queue documents, items here are tag terms rather than nodes; both fields may be
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("entity_subqueue--rb_topics")
data class RhythmBreakerTopicsQueueDocument(
    @a
    val id: String?,
    @d_2("items")
    val items: List<TaxonomyTermTag>?
)
