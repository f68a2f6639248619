package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Items are declared as the NodeDocument interface, not one concrete class; both id and items may
 * be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("entity_subqueue--rb_special_report")
data class RhythmBreakerSpecialReportsQueueDocument(
    @a
    val id: String?,
    @d_2("items")
    val items: List<NodeDocument>?
)
