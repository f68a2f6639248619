package com.valnedor.sg.channel8news.data.content.cms.source.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.github.jasminb.jsonapi.p.a
import com.github.jasminb.jsonapi.p.d_2
import com.github.jasminb.jsonapi.p.g_2

/**
 * Same shape as the special reports queue; items may be null or empty, so callers must check both.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@g_2("entity_subqueue--rb_video")
data class RhythmBreakerVideoContentQueueDocument(
    @a
    val id: String?,
    @d_2("items")
    val items: List<NodeDocument>?
)
